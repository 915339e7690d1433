/*
 * Keeps per-item anchor offsets, a scroll offset and an optional threshold in Compose snapshot
 * state, so reads during composition are tracked. It reports whether an item has crossed the
 * threshold while being dragged, and anchorModifier attaches a per-item global-positioning
 * callback.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultCallback

class SwipeAnchorState {
    val threshold: MutableState<Float?> = mutableStateOf(null)
    val scrollOffset: MutableIntState = mutableIntStateOf(0)
    val anchors: SnapshotStateMap<NaviStackSpec, Float> = mutableStateMapOf()

    /**
     * Returns false when not dragging, when no threshold is set, or when the item has no recorded
     * anchor.
     */
    fun isPastThreshold(anchor: NaviStackSpec, itemOffset: Float, dragging: Boolean): Boolean {
        if (dragging) {
            val limit = this.threshold.value
            if (limit != null) {
                val anchorOffset = this.anchors.get(anchor)
                // With anchor 300, itemOffset 100 and scroll 50 the value is 150, so a threshold
                // of 200 returns true.
                if (anchorOffset != null && anchorOffset - itemOffset - this.scrollOffset.intValue < limit) {
                    return true
                }
            }
        }
        return false
    }

    fun anchorModifier(item: NaviStackSpec): Modifier {
        val callback = PhoneNumberResultCallback(2, this, item)
        return Modifier.onGloballyPositioned { callback(it) }
    }
}
