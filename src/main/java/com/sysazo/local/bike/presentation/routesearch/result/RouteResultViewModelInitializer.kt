/*
 * Returns the RouteResultViewModel as a function value. Each invoke builds a ViewModelProvider
 * over the owner's store with a RouteResultViewModelFactory. The first call therefore creates the
 * model through the factory, and later calls on the same store return the stored instance.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.KodeinAware

/**
 * The owner must also be a KodeinAware, or the cast in invoke throws ClassCastException.
 */
class RouteResultViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val fragment: RouteResultFragment,
) : () -> RouteResultViewModel {
    /**
     * The key is ViewModelProvider's default key prefix plus the canonical name, so a plain
     * get(RouteResultViewModel::class.java) on the same store finds this instance. canonicalName
     * is null only for local or anonymous classes. Creation extras come from the owner when it
     * supplies defaults, and are Empty otherwise.
     */
    override fun invoke() = ViewModelProvider(
        store = owner.viewModelStore,
        factory = RouteResultViewModelFactory(
            kodeinAware = owner as KodeinAware,
            fragment = fragment
        ),
        defaultCreationExtras = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    ).get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (RouteResultViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
        RouteResultViewModel::class.java
    )
}
