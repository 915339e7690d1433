package com.sysazo.local.bike.activity.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel

/**
 * Only ever builds OpeningPanelViewModel, using its no-argument constructor.
 */
class OpeningPanelViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is built on every call, even when modelClass cannot hold it; a
        // ClassCastException or a constructor exception both become null.
        val viewModel = kotlin.runCatching { modelClass.cast(OpeningPanelViewModel()) }.getOrNull()
        // Reached when modelClass is not OpeningPanelViewModel or a supertype of it, for example
        // another ViewModel subclass.
        if (viewModel == null) {
            throw IllegalArgumentException("casted object was null, check the Target type.")
        }
        return viewModel
    }
}
