/*
 * Lists menu entries as singletons, each pairing a string resource for its title with an optional
 * drawable resource for its icon. Thirteen entries supply an icon; the other seven have none, four
 * by passing null explicitly and three through the default. Because the class is sealed and every
 * entry is an object, entries compare by identity and a when over them can be exhaustive.
 */
package com.sysazo.local.bike.presentation.other

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

sealed class OtherTopItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int? = null,
) {
    object MyPage : OtherTopItem(R.string.other_top_my_page, R.drawable.vector_person)
    object Record : OtherTopItem(R.string.other_top_record, R.drawable.vector_biography_tab)
    object TouringNote : OtherTopItem(R.string.other_top_touring_note, R.drawable.ic_touring_note)
    object TouringRoad : OtherTopItem(R.string.other_top_touring_road, R.drawable.vector_touring_road)
    object AreaFeature : OtherTopItem(R.string.other_top_area_feature, R.drawable.ic_area_feature)
    object GroupDrive : OtherTopItem(R.string.other_top_group_drive, R.drawable.vector_group)
    object PublishedRidersRoute : OtherTopItem(R.string.other_top_published_riders_route, R.drawable.ic_published_touring_note)
    object LanraZo : OtherTopItem(R.string.other_top_my_spot, R.drawable.vector_star_my_list)
    object News : OtherTopItem(R.string.other_top_news, R.drawable.vector_notification)
    object SavedRoute : OtherTopItem(R.string.other_top_saved_route, R.drawable.ic_save)
    object TrafficMap : OtherTopItem(R.string.other_top_traffic_map, R.drawable.vector_trafficmap)
    object Opinion : OtherTopItem(R.string.other_top_opinion, R.drawable.vector_opinion)
    object PublicTouringNote : OtherTopItem(R.string.other_top_public_touring_note, R.drawable.vector_share)

    /**
     * These four entries pass null for the icon explicitly, which has the same effect as the
     * default used by the last three entries.
     */
    object SysazoId : OtherTopItem(R.string.other_top_sysazo_id, null)
    object MemberInfo : OtherTopItem(R.string.other_top_member_info, null)
    object Mileage : OtherTopItem(R.string.other_top_mileage, null)
    object CarInfo : OtherTopItem(R.string.other_top_car_info, null)

    /**
     * Only the title is given here, so iconResId takes its default of null.
     */
    object Agreement : OtherTopItem(R.string.other_top_agreement)
    object Contact : OtherTopItem(R.string.other_top_contact)
    object AboutApp : OtherTopItem(R.string.other_top_about_app)
}
