package app.bike.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPrefs

class IntroViewModelFactory(private val viewModelLazy: Lazy<AppPrefs>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure, from resolving the prefs or a modelClass that is not IntroductionViewModel,
        // becomes null and is rethrown below as IllegalArgumentException.
        val instance = runCatching {
            modelClass.cast(IntroductionViewModel(viewModelLazy.value))
        }.getOrNull()
        return requireNotNull(instance) {
            "casted object was null, check the Target type."
        }
    }
}
