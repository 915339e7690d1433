/*
 * Holds a title string and a visibility flag, visible by default, for binding.
 */
package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class SpotTitleViewModel : BaseMapPartsViewModel() {
    val title = ObservableField<String>()
    val isVisible = ObservableBoolean(true)
}
