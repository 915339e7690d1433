package app.mapui

import androidx.lifecycle.ViewModel
import androidx.databinding.ObservableField

class DefaultCopyrightViewModel() : ViewModel() {
    /**
     * Starts empty and this class never changes it.
     */
    val copyright = ObservableField<String>("")

}
