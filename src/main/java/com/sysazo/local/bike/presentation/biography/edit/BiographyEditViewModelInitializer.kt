/*
 * Serves as the lazy initializer for the fragment's view model. ViewModelProvider returns the
 * instance already stored for the owner, so the factory constructs one only when the store has
 * none.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.kodein.di.KodeinAware

class BiographyEditViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val fragment: BiographyEditFragment,
) : () -> BiographyEditViewModel {
    override fun invoke(): BiographyEditViewModel {
        // owner must also implement KodeinAware, or this cast throws ClassCastException.
        val factory = BiographyEditViewModelFactory(owner as KodeinAware, fragment)
        return ViewModelProvider(owner, factory)[BiographyEditViewModel::class.java]
    }
}
