package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R

/**
 * ツーリング仲間(グループドライブのメンバー)の現在地マーカー.
 * The icon is the member's colour icon; the callout shows name, route status and arrival time,
 * which the group drive repository fills in.
 */
class GroupDriveMemberMarker(
    context: Context,
    markerType: MarkerType,
    location: NTGeoLocation,
    @DrawableRes iconResId: Int,
) : ViewCalloutMarker(
    context = context,
    markerType = markerType,
    location = location,
) {

    init {
        setIconId(iconResId)
    }

    override fun createCalloutView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.map_layout_group_drive_callout, null)
    }
}
