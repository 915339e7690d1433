package app.navi3

import androidx.compose.runtime.Composable
import animation.NaviPartsScope
import naviparts.NaviPartsIconBinding

class NaviPartsIconContent2(
    private val state: NaviPartsState
) {
    /**
     * Shows state.icon with the default modifier. The scope is ignored.
     */
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        NaviPartsIconBinding.content(
            state.icon,
        )
    }
}
