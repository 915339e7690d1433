/*
 * Observable state for one menu button: icon and text resource ids that may change later, active
 * and enabled flags, and a fixed click listener.
 */
package app.map.ui2

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class MenuItemViewModel(
        iconRes: Int,
        textRes: Int,
        val clickListener: View.OnClickListener
) : ViewModel() {
    val iconRes = ObservableInt(iconRes)
    val textRes = ObservableInt(textRes)
    val isActive = ObservableBoolean(false)
    val isEnabled = ObservableBoolean(true)
}
