package app.ui

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultCallback

class SwipeAnchorState {
    val threshold: androidx.compose.runtime.MutableState = androidx.compose.runtime.mutableStateOf(null)
    val scrollOffset: androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(0)
    val anchors: v1.x_2<NaviStackSpec, Float> = v1.x_2()

    /**
     * Returns true only while dragging, with a threshold set and an offset stored for anchor.
     * Example: 300 - 100 - 150 = 50, which is below a limit of 60.
     */
    fun isPastThreshold(anchor: NaviStackSpec, itemOffset: Float, dragging: Boolean): Boolean {
        if (dragging) {
            val limit = (this.threshold as k1.w2_2).value as Float?
            if (limit != null) {
                val anchorOffset = this.anchors.get(anchor)
                if (anchorOffset != null && anchorOffset - itemOffset - (this.scrollOffset as k1.u2_2).o() < limit) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds on the empty base modifier, with a callback bound to this state and item.
     */
    fun anchorModifier(item: NaviStackSpec): androidx.compose.ui.Modifier {
        val callback = PhoneNumberResultCallback(2, this, item)
        return androidx.compose.ui.layout.c_2.a(androidx.compose.ui.Modifier, callback)
    }
}
