package app.mapnavi

import com.sysazo.components.common.location.NTGeoLocation

/** Told where the car screen's map was tapped ([MapControl.setOnMapTapListener]). */
fun interface OnMapTapListener {
    fun onMapTap(location: NTGeoLocation)
}
