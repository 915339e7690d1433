/*
 * View callback that sets the held intersection binding's visibility to the fixed expanded flag,
 * and does nothing while the holder is null.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import app.navi.binding.IntersectionContainerBinding

class HighwayInfoVisibilityListener(
    private val holder: MutableState<IntersectionContainerBinding?>,
    private val expanded: Boolean,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.value?.setVisible(expanded)
    }
}
