/*
 * Base for map view models whose hooks do nothing by default, so each subclass overrides only the
 * map events it needs: position, tracking mode, coordinate or map mode.
 */
package app.map.ui2

import androidx.lifecycle.ViewModel
import app.util4.MapPosition
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.setting.MapMode
import map.traffic.TrackingMode
import app.navi.map.TelriRoPresenter

abstract class BaseMapPartsViewModel : ViewModel() {

    open fun onPositionChanged(position: MapPosition, naviPartsCallBack: TelriRoPresenter) {}

    open fun onTrackingModeChanged(trackingMode: TrackingMode) {}

    open fun onCoordChanged(coord: Coord) {}

    open fun onMapModeChanged(mode: MapMode) {}
}
