package app.mapui

import androidx.lifecycle.ViewModel
import j5.n_2

class DefaultCopyrightViewModel() : ViewModel() {
    /**
     * Starts empty and this class never changes it.
     */
    val copyright = n_2<String>("")

}
