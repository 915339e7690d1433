package com.sysazo.local.bike.presentation.savedroute

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.infra.UserLocationRepository
import com.sysazo.local.bike.usecase.UserLocationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Two lambdas in one class, chosen by [kind]: 0 hands a dialog builder to [SavedRouteFragment],
 * any other value provides a [UserLocationUseCase] from the DI container.
 */
class UserLocationUseCaseFactory(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // With kind 0, arg must be a MaterialDialog.Builder; any other type fails the cast with
            // ClassCastException.
            0 -> SavedRouteFragment.configureDialog(arg as MaterialDialog.Builder)
            else -> {
                // Nothing is cached here: every call resolves UserLocationRepository again and
                // builds a fresh UserLocationUseCase.
                val binding = arg as NoArgBindingDI<*>
                val repository = binding.instance<UserLocationRepository>()
                UserLocationUseCase(repository)
            }
        }
    }
}
