package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.DefaultMapPartsViewModel

class PlainViewModelFactory2 : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // Always builds DefaultMapPartsViewModel; an unrelated modelClass fails the cast and
            // throws IllegalArgumentException.
            modelClass.cast(DefaultMapPartsViewModel())
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
