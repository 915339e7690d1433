package com.sysazo.naviparts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.StyledInfoViewModel

internal class StyledInfoViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a new StyledInfoViewModel each call; an uncastable modelClass throws
        // IllegalArgumentException.
        return runCatching { modelClass.cast(StyledInfoViewModel()) }.getOrNull()
            ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
