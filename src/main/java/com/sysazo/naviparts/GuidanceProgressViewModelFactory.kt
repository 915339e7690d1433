/*
 * Builds a new GuidanceProgressViewModel whatever class is asked for; if that class cannot hold
 * it, the cast failure is rethrown as IllegalArgumentException.
 */
package com.sysazo.naviparts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.GuidanceProgressViewModel

internal class GuidanceProgressViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching { modelClass.cast(GuidanceProgressViewModel()) }
            .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
