/*
 * Supplies a new ViaListViewModel with no arguments; kotlin.runCatching reports a failed cast as
 * IllegalArgumentException keeping the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.ViaListViewModel

class EmptyViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return kotlin.runCatching {
            modelClass.cast(ViaListViewModel())
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
