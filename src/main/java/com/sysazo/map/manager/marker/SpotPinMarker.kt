/*
 * Bottom-anchored pin for a spot. The icon is the explicit iconId if given, else the elnoRix icon,
 * else the category top type's map icon, else the default pin.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.local.bike.data.Spot
import app.map.overlay.BrandIconScales
import map.traffic.AnchorPosition
import app.drawable2.DrawableRes
import app.util8.toGeoLocation

class SpotPinMarker(
    context: Context,
    val spot: Spot,
    iconId: Int? = null
) : BaseMarker(
    context,
    MarkerType.SPOT_PIN,
    iconId ?: spot.elnoRix?.iconId ?: spot.getCategoryTopType()?.mapIconId ?: DrawableRes.map_spot_pin,
    spot.coord.toGeoLocation()
) {
    init {
        setGravity(AnchorPosition.BOTTOM)
        // A brand scale is set only for an explicit iconId or, when that is null, for the elnoRix
        // icon; category and default icons get no setScale call.
        iconId?.let { setScale(BrandIconScales.getBrandIconScale(context, it)) }
            ?: spot.elnoRix?.iconId?.let {
                setScale(BrandIconScales.getBrandIconScale(context, it))
            }
    }
}
