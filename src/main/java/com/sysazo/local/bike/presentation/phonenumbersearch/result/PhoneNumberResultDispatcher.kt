package com.sysazo.local.bike.presentation.phonenumbersearch.result

import com.sysazo.local.bike.infra.AvoidTunnelRepository
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.n_2

internal class PhoneNumberResultDispatcher(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = when (kind) {
        // Setting errors are handed to a handler that ignores them.
        0 -> PhoneNumberResultViewModel.ignoreSettingError(p1 as Throwable)
        else -> (p1 as n_2).run {
            // Looks up the repository by its generic type token. The cast throws if the binding
            // yields another type.
            val repository = b().a(j0_2.b((object : f0_2<AvoidTunnelRepository>() {}).superType), null) as AvoidTunnelRepository
            CheckTunnelPassageUseCase(repository)
        }
    }
}
