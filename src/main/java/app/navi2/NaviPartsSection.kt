/*
 * A composable part that renders a NaviPartsToggle at the spec's section width, filling the
 * available height, with the given checked flag and change callback.
 */
package app.navi2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import visibility.NaviPartsScope

class NaviPartsSection(
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val spec: NaviLayoutSpec,
    private val uiState: HighwayNaviUiState,
    private val checked: Boolean
) {
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        val modifier = Modifier
            .width(spec.sectionWidth)
            .fillMaxHeight()

        // checked is a constructor value, fixed for this instance, so a different state needs a
        // new NaviPartsSection.
        NaviPartsToggle(checked, onCheckedChange, modifier) {
            // The toggle's body shows NaviPartsToggleContent for the same UI state.
            NaviPartsToggleContent(uiState)
        }
    }
}
