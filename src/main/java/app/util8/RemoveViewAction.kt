/*
 * Removes a ComposeView from its container and runs onRemoved at most once for all holders of the
 * shared flag.
 */
package app.util8

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Ref

class RemoveViewAction(
    private val flag: Ref.BooleanRef,
    private val container: ViewGroup,
    private val composeView: ComposeView,
    private val onRemoved: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (!flag.element) {
            // Set before removal, so a call made from within onRemoved does nothing.
            flag.element = true
            container.removeView(composeView)
            onRemoved()
        }
    }
}
