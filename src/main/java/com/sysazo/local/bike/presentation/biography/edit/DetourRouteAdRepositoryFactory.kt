/*
 * Id 0 applies the back-press reducer to a BiographyEditViewModel UiState; any other id treats the
 * argument as a Kodein binding context and builds a DetourRouteAdRepository.
 */
package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class DetourRouteAdRepositoryFactory(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceBackPressed(
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            else -> {
                val binding = param1 as NoArgSimpleBindingKodein<*>
                // Both dependencies are resolved by their inferred parameter types, so each needs
                // a binding in the container.
                DetourRouteAdRepository(binding.instance(), binding.instance())
            }
        }
}
