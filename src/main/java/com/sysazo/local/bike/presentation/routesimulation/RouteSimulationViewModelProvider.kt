/*
 * Supplies RouteSimulationViewModel to Kotlin's lazy delegate. Each call builds a factory and asks
 * the owner's ViewModelStore, which creates the model only on the first request.
 */
package com.sysazo.local.bike.presentation.routesimulation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.KodeinAware

/**
 * [RouteSimulationViewModel]のprovider
 */
class RouteSimulationViewModelProvider(
    private val owner: ViewModelStoreOwner,
) : () -> RouteSimulationViewModel {

    override fun invoke(): RouteSimulationViewModel {
        // Throws ClassCastException when the owner isn't KodeinAware, because the factory resolves
        // MapStateController through it.
        val factory = RouteSimulationViewModelFactory(owner as KodeinAware)
        return ViewModelProvider(
            owner.viewModelStore,
            factory,
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )[RouteSimulationViewModel::class.java]
    }
}
