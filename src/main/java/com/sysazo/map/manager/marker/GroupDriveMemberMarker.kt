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

    /**
     * The member's icon colour ("#rrggbb", the icon_color the group drive API sends) and the map
     * icon drawn for it. The ten member colours are the app's member icon colours
     * (MassTouringMemberIcon), paired in declared order with the group drive location icons.
     */
    enum class IconColor(val colorCode: String, @DrawableRes val iconResId: Int) {
        GSET1("#32a523", R.drawable.group_drive_map_location_blue),
        GSET2("#e67d37", R.drawable.group_drive_map_location_light_blue),
        GSET3("#cdaf2d", R.drawable.group_drive_map_location_light_green),
        GSET4("#d769af", R.drawable.group_drive_map_location_light_yellow),
        GSET5("#3c9bb9", R.drawable.group_drive_map_location_navy_bule),
        GSET6("#6e5ae6", R.drawable.group_drive_map_location_orange),
        GSET7("#199b69", R.drawable.group_drive_map_location_pink),
        GSET8("#9b64cd", R.drawable.group_drive_map_location_purple),
        GSET9("#a0b90a", R.drawable.group_drive_map_location_yellow),
        GSET10("#417df5", R.drawable.group_drive_map_location_yellow_green),
    }
}
