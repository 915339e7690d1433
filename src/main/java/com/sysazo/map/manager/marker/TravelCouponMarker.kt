package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.travel.coupon.CouponList

/**
 * 旅行クーポンのマーカー (TRAVEL_COUPON). A tap hands [couponList] to the map event listener through
 * MarkerClickListener, which tells the travel markers apart by class.
 */
class TravelCouponMarker(
    context: Context,
    location: NTGeoLocation,
    iconResId: Int,
    val couponList: CouponList,
) : BaseMarker(context, MarkerType.TRAVEL_COUPON, iconResId, location)
