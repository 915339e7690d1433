package com.sysazo.naviparts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.PlaceholderViewModel

internal class PlaceholderViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a new PlaceholderViewModel each call; an uncastable modelClass throws
        // IllegalArgumentException.
        return runCatching { modelClass.cast(PlaceholderViewModel()) }.getOrNull()
            ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
