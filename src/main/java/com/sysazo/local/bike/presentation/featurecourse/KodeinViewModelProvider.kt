/*
 * Gets the fragment's FeatureCourseDetailViewModel from the owner's ViewModelStore and builds the
 * factory around the owner's Kodein container. The default creation extras are passed through
 * whenever the owner provides them.
 */
package com.sysazo.local.bike.presentation.featurecourse

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.KodeinAware

// Looks up the view model in the owner's store under the default key, creating it through the Kodein-backed factory.
internal class KodeinViewModelProvider(val owner: ViewModelStoreOwner, private val fragment: FeatureCourseDetailFragment) : () -> ViewModel {
    /**
     * A new factory and provider are made on each call, but the store hands back any instance
     * already kept under the key, so the factory runs only when none exists.
     */
    override fun invoke(): ViewModel {
        // Throws ClassCastException when the owner is not KodeinAware.
        val factory = FeatureCourseDetailViewModelFactory(owner as KodeinAware, fragment)
        val viewModelProvider = ViewModelProvider(
            owner.viewModelStore,
            factory,
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        )
        val canonicalName = FeatureCourseDetailViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is built from the canonical class name, so a lookup that uses this key finds the
        // instance stored here.
        return viewModelProvider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", FeatureCourseDetailViewModel::class.java]
    }
}
