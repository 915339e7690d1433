/*
 * Creates a GuidanceViewModel with no arguments for ViewModelProvider; if construction or the cast
 * to modelClass fails, it is rethrown as IllegalArgumentException with the cause kept.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.GuidanceViewModel

class GuidanceViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(GuidanceViewModel())
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
