package app.navi3

import androidx.compose.runtime.Composer
import animation.NaviPartsScope
import naviparts.NaviPartsIconBinding

class NaviPartsIconContent2(
    private val state: NaviPartsState
): (NaviPartsScope, Composer, Int) -> Unit {
    /**
     * Shows state.icon with a null second argument. The scope and incoming flags are ignored.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer, flags: Int){
        NaviPartsIconBinding.content(
            state.icon,
            null,
            composer,
            0
        )
    }
}
