/*
 * Tracks the map's display mode and reconfigures the map controller when entering or leaving the
 * route-overview mode. Leaving ROUTE_OVERALL disables the controller's state and restores the
 * saved map condition. Entering it refreshes and saves the condition, enables state, then fits the
 * camera to the current route's region. modeState is updated only after these steps, so observers
 * see the new mode once the map has been set up.
 */
package app.galnolor

import android.content.Context
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import androidx.databinding.ObservableField
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import com.sysazo.local.bike.R

class MapModeViewModel(
    private val context: Context,
    val mapStateController: MapController,
    var listener: FocusTarget?
) : ViewModel() {

    val modeState = ObservableField<MapMode2>(MapMode2.NAVIGATION)

    val mapCondition = MapModeObserver(this)

    fun setMode(mode: MapMode2) {
        // A null current mode aborts the switch, and choosing the mode already set does nothing.
        val oldMode = modeState.get() ?: return
        if (oldMode == mode) return

        // Restoring here, before entering any new mode, brings back the condition saved when
        // overview mode was entered.
        if (oldMode == MapMode2.ROUTE_OVERALL) {
            mapStateController.setStateEnabled(false)
            mapStateController.restoreMapCondition()
        }

        if (mode == MapMode2.ROUTE_OVERALL) {
            mapStateController.refreshMap()
            mapStateController.saveMapCondition()
            mapStateController.setStateEnabled(true)
            // With no route session, no matching route or no region, the camera is left alone but
            // the mode still changes.
            mapStateController.getRouteResult()?.also { session ->
                session.findRoute(session.searchIdentifier)?.routeResult?.region?.also { region ->
                    val res = context.resources
                    val listWidth = res.getDimension(R.dimen.navi_parts_fenvadex_guide_list_width)
                    context.resources.getDimension(R.dimen.spacing_large).also {
                        // The guide-list width goes into the lettering margin and the large
                        // spacing into all four padding sides, so the region is framed clear of
                        // the list.
                        val letteringMargin = LetteringMargin(0f, 0f, listWidth, 0f)
                        val mapMargin = MapMargin(it, it, it, it)
                        CameraOptions(
                            location = null,
                            direction = 0f,
                            tilt = 0f,
                            margin = letteringMargin,
                            padding = mapMargin,
                        ).also {
                            // animate = false moves the camera straight to the region without a
                            // transition.
                            mapStateController.setRegion(region, it, animate = false)
                        }
                    }
                }
            }
        }

        modeState.set(mode)
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the listener keeps the cleared view model from holding the focus target.
        listener = null
    }
}
