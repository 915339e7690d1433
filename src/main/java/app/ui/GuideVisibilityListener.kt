/*
 * On each call, sets the stored binding's highlight to the fixed flag; the view argument is
 * ignored, and a null state does nothing.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import app.navi.binding.QuadDistanceBinding

/**
 * 強調表示更新リスナー
 */
class GuideVisibilityListener(
    private val state: MutableState<QuadDistanceBinding?>,
    private val visible: Boolean
) : (View) -> Unit {
    override fun invoke(view: View) {
        state.value?.setHighlighted(visible)
    }
}
