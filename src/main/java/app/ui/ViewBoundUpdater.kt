/*
 * Update callback for AndroidView: it sets the pin view model again on the binding held in
 * stateHolder, and does nothing while no binding is stored.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import app.navi.binding.FrameContainerBinding
import app.navi3.PinViewModel

class ViewBoundUpdater(
    private val stateHolder: MutableState<FrameContainerBinding?>,
    private val pointListener: PinViewModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        stateHolder.value?.pinViewModel = pointListener
    }
}
