package mapui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * Shortcut icons shown over the map. An icon is shown only while it is enabled.
 */
class MapShortcutIconsViewModel : ViewModel() {

    val emergencyEnabled = ObservableBoolean(false)

    /** Whether any shortcut icon is shown. */
    val isVisible = ObservableBoolean(false)

    /** Recomputes which icons show after an enabled flag changed. */
    fun reload() {
        isVisible.set(emergencyEnabled.get())
    }
}
