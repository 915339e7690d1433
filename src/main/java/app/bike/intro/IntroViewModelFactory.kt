package app.bike.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPrefs

class IntroViewModelFactory(private val viewModelLazy: Lazy<AppPrefs>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure, from resolving the prefs or a modelClass that is not IntroductionViewModel,
        // is rethrown below as IllegalArgumentException with the original exception as its cause.
        val instance = runCatching {
            modelClass.cast(IntroductionViewModel(viewModelLazy.value))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        return instance
    }
}
