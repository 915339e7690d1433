/*
 * Update callback for the after-tollgate view that pushes the current visibility into the
 * binding's flag through data binding.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LayoutAfterTollgateBinding

internal class ConstraintLayoutUpdater(
    private val state: MutableState<LayoutAfterTollgateBinding?>,
    private val visible: Boolean,
) : (ConstraintLayout) -> Unit {
    /**
     * flagのデータバインドを通じて表示・非表示を制御する
     */
    override fun invoke(it: ConstraintLayout) {
        // Goes through the stored binding rather than the view argument.
        state.value?.flag = visible
    }
}
