package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.travel.popularspot.TravelPopularSpotType

/**
 * 旅行の人気スポットのマーカー (TRAVEL_POPULAR_SPOT_ICON). A tap hands [popularSpot] to the map event listener through
 * MarkerClickListener, which tells the travel markers apart by class.
 */
class TravelPopularSpotMarker(
    context: Context,
    location: NTGeoLocation,
    iconResId: Int,
    val popularSpot: TravelPopularSpotType,
) : BaseMarker(context, MarkerType.TRAVEL_POPULAR_SPOT_ICON, iconResId, location)
