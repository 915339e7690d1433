/*
 * Keeps the rain overlay's insets in step with its view model while the fragment's view is
 * started. Each error emission sets the bottom inset and each result emission sets the end inset,
 * both measured from an edge of the root view in the window.
 */
package app.resource2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.naviparts.NaviPartsFragment
import kotlinx.coroutines.launch

class RainOverlayLauncherScope(private val fragment: NaviPartsFragment) {
    suspend operator fun invoke() {
        // Suspends until the view lifecycle is destroyed, reruns the block each time it reaches
        // STARTED and cancels both collectors when it drops below STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.rainOverlayViewModel.errorFlow.collect {
                    // Element 1 of the array plus the root height gives the edge for the bottom
                    // inset.
                    val rootEdgeInWindow = fragment.rootEdgeInWindow { it[1] + fragment.binding.root.height }
                    val view = fragment.binding.rainOverlay
                    // The inset is only applied when one could be computed
                    fragment.rainOverlayInset(rootEdgeInWindow, it)?.let { inset -> view.setBottomInset(inset) }
                }
            }
            launch {
                fragment.rainOverlayViewModel.resultFlow.collect {
                    // Uses the same sum as WidthOffsetFunction, root width plus element 0, for the
                    // end inset.
                    val rootEdgeInWindow = fragment.rootEdgeInWindow { fragment.binding.root.width + it[0] }
                    val view = fragment.binding.rainOverlay
                    fragment.rainOverlayInset(rootEdgeInWindow, it)?.let { inset -> view.setEndInset(inset) }
                }
            }
        }
    }
}
