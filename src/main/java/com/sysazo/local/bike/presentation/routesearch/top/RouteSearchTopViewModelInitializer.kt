/*
 * When invoked as a function, gets the RouteSearchTopViewModel from the owner's ViewModelStore, so
 * an existing instance there is reused. The factory is built from the owner, used as KodeinAware,
 * together with the fragment.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.KodeinAware

class RouteSearchTopViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val fragment: RouteSearchTopFragment
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Throws ClassCastException unless the owner also implements KodeinAware.
        val factory = RouteSearchTopViewModelFactory(owner as KodeinAware, fragment)
        // Owners that have a default factory pass their own creation extras, and all other owners
        // get empty extras.
        val defaultCreationExtras = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
        return ViewModelProvider(
            store = owner.viewModelStore,
            factory = factory,
            defaultCreationExtras = defaultCreationExtras
        ).get<RouteSearchTopViewModel>()
    }
}
