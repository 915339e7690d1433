/*
 * Supplies a new DefaultMapPartsViewModel with no arguments; a modelClass it cannot be cast to
 * ends in IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.DefaultMapPartsViewModel

class PlainViewModelFactory2 : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(DefaultMapPartsViewModel())
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
