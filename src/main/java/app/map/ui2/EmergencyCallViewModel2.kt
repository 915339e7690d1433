/*
 * Holds the emergency call button state, which starts hidden, and the latest rectangle reported
 * for the button area, exposed read-only as a state flow.
 */
package app.map.ui2

import android.graphics.Rect
import androidx.lifecycle.ViewModel
import app.navi.map.TelriRoPresenter
import app.observable.ObservableValue
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmergencyCallViewModel2(
    val listener: TelriRoPresenter?,
) : ViewModel() {
    val buttonState = ObservableValue(EmergencyCallButtonState.HIDDEN)
    private val _visibleRect = MutableStateFlow<Rect?>(null)
    val visibleRect = _visibleRect.asStateFlow()
    /**
     * Replaces the previous rectangle; an equal Rect is not re-emitted to collectors.
     */
    fun setVisibleRect(rect: Rect) {
        _visibleRect.value = rect
    }
}
