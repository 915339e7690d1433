/*
 * When invoked, lazily produces one of two values chosen by index: a TelriRoViewModel built from a
 * NaviPartsFragment's guidance status, or Unit after the map menu of RideModeComponents is opened.
 */
package app.resource2

import androidx.databinding.ObservableBoolean
import app.map.ui.TelriRoViewModel
import app.navi.RideModeComponents
import com.sysazo.local.bike.data.induction.MapInduction
import com.sysazo.naviparts.NaviPartsFragment

class NaviPartsLazyFactory(private val index: Int, private val target: Any) :
    Function0<Any> {

    /**
     * Index 0 needs a NaviPartsFragment target and returns a TelriRoViewModel; any other index
     * needs RideModeComponents and returns Unit. A mismatched target throws ClassCastException.
     */
    override operator fun invoke(): Any = when (index) {
        0 -> {
            // Collects the pro-course flag, the guidance status and the application settings into
            // nested pairs.
            val n = (target as NaviPartsFragment).let {
                Pair(
                    it.authenticationPref.isProCourse,
                    Pair(it.guidanceStatus, it.applicationSettingPref)
                )
            }
            // The double-bang throws NullPointerException when the guidance status is null, and
            // nothing here catches it.
            val s = TelriRoViewModel(n.second.first!!)
            if (!n.first) {
                MapInduction.values().toList().shuffled().take(1)[0]
            }
            ObservableBoolean(false)
            s
        }

        else -> {
            (target as RideModeComponents).run {
                mapMenuButton.showMapMenu()
            }
            Unit
        }
    }
}
