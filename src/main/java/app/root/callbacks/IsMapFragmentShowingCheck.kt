/*
 * Returns true only while the nav host's current child fragment is the map fragment and the view
 * model's pending flag is clear.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment

/** マップフラグメント表示チェッカー */
internal class IsMapFragmentShowingCheck(private val activity: RootActivity) : () -> Boolean {
    override fun invoke(): Boolean =
        (activity.navHostChildFragment is ShowMapFragment) && !activity.viewModel.pendingFlag
}
