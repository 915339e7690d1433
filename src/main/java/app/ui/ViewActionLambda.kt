/*
 * View update callback that applies the stored visibility flag to the binding currently held in
 * state. It ignores the passed view and does nothing while the state is null.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import app.navi.binding.BlueSignboardBinding

internal class ViewActionLambda(
    private val scope: MutableState<BlueSignboardBinding?>,
    private val visible: Boolean,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        scope.value?.setVisible(visible)
    }
}
