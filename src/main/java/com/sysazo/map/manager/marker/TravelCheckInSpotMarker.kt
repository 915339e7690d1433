package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.travel.rally.CheckInRallySpotData

/**
 * 旅行のチェックインスポットのマーカー (TRAVEL_CHECK_IN_SPOT_ICON). A tap hands [checkInSpot] to the map event listener through
 * MarkerClickListener, which tells the travel markers apart by class.
 */
class TravelCheckInSpotMarker(
    context: Context,
    location: NTGeoLocation,
    iconResId: Int,
    val checkInSpot: CheckInRallySpotData,
) : BaseMarker(context, MarkerType.TRAVEL_CHECK_IN_SPOT_ICON, iconResId, location)
