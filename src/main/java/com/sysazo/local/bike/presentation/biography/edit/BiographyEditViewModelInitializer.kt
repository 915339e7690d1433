package com.sysazo.local.bike.presentation.biography.edit

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di.bindings.k_2

class BiographyEditViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val fragment: BiographyEditFragment,
) : () -> BiographyEditViewModel {
    override fun invoke(): BiographyEditViewModel {
        // owner must also implement k_2, or this cast throws ClassCastException.
        val factory = BiographyEditViewModelFactory(owner as k_2, fragment)
        return ViewModelProvider(owner, factory)[BiographyEditViewModel::class.java]
    }
}
