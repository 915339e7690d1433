/*
 * Packs two callbacks into one function object chosen by kind. 0 forwards a Throwable to the view
 * model's ignoreSettingError. Any other kind acts as a Kodein provider that builds a
 * CheckTunnelPassageUseCase.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result

import com.sysazo.local.bike.infra.AvoidTunnelRepository
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class PhoneNumberResultDispatcher(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> PhoneNumberResultViewModel.ignoreSettingError(p1 as Throwable)
        else -> (p1 as NoArgBindingKodein<*>).run {
            // Looks the repository up in the Kodein container by type, with no tag.
            val repository = dkodein.Instance(TT(object : TypeReference<AvoidTunnelRepository>() {}), null) as AvoidTunnelRepository
            CheckTunnelPassageUseCase(repository)
        }
    }
}
