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
        // ClassCastException or a constructor exception is rethrown with its cause, for example
        // when modelClass is another ViewModel subclass.
        return kotlin.runCatching { modelClass.cast(OpeningPanelViewModel()) }
            .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
