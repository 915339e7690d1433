/*
 * Fills spot-detail containers from data lists by inflating one data-bound row per item and adding
 * it to the given ViewGroup, and sets two TextViews from facility and realtime-status data. Each
 * list function first removes the container's children, so calling it again replaces the rows
 * rather than appending to them, and a null or empty list leaves the container empty. Tag rows
 * pick a layout by isSapa, then pick colors and text by the tag's concrete type.
 */
@file:JvmName("SpotDetailFragmentKt")

package com.sysazo.local.bike.presentation.spotdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.TextItem
import com.sysazo.local.bike.data.mileage.SpotMileage
import com.sysazo.local.bike.data.realtimestatus.RealtimeStatus
import com.sysazo.local.bike.data.sapa.SapaFacilities
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag
import app.databinding.PositionBinding as ItemSpotDetailSapaFacilityIconBinding
import app.databinding.StatsRowBinding as ItemSpotDetailSapaTagLayoutBinding
import app.databinding.NumberItemBinding as ItemSpotDetailTagLayoutBinding
import app.databinding.SummaryRowItemBinding as ItemSpotDetailTextBinding
import app.databinding.SpotMileageBinding as SpotDetailMileageLayoutBinding
import androidx.databinding.DataBindingUtil
import app.util8.getThemeColor

fun setSpotDetailTagList(baseView: ViewGroup, tagList: List<SpotDetailTag>?, textSize: Float?) {
    baseView.removeAllViews()
    // Clearing comes before this check, so null or empty input still empties the container.
    if (tagList.isNullOrEmpty()) return
    for (tag in tagList) {
        val inflater = LayoutInflater.from(baseView.context)
        // Tags for which SpotDetailTag's isSapa returns true use the sapa tag layout; all others
        // use the plain tag layout with an icon.
        if (with(SpotDetailTag) { tag.isSapa() }) {
            val view: ItemSpotDetailSapaTagLayoutBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_spot_detail_sapa_tag_layout, baseView, false)
            // A null textSize skips the setter, leaving whatever the layout already has.
            textSize?.apply {
                view.setRating(this)
            }
            // The two parking-status kinds differ only in the subtitle, car versus large car; each
            // takes its short label and both colors from its parkingStatusType, resolved as theme
            // attributes.
            when (tag) {
                is SpotDetailTag.SpotDetailTagSapaParkingStatus -> {
                    view.setSubtitle(baseView.context.resources.getString(R.string.sapa_status_car))
                    view.setLabel(
                        baseView.context.resources.getString(
                            tag.parkingStatusType.shortTextResId
                        )
                    )
                    view.setCount(
                        baseView.context.getThemeColor(tag.parkingStatusType.backGroundColor)
                    )
                    view.setPosition(
                        baseView.context.getThemeColor(tag.parkingStatusType.textColor)
                    )
                }
                is SpotDetailTag.SpotDetailTagSapaLargeParkingStatus -> {
                    view.setSubtitle(baseView.context.resources.getString(R.string.sapa_status_large_car))
                    view.setLabel(
                        baseView.context.resources.getString(
                            tag.parkingStatusType.shortTextResId
                        )
                    )
                    view.setCount(
                        baseView.context.getThemeColor(tag.parkingStatusType.backGroundColor)
                    )
                    view.setPosition(
                        baseView.context.getThemeColor(tag.parkingStatusType.textColor)
                    )
                }
                else -> {
                    // Other sapa tags get no subtitle or label, only the normal-low background and
                    // text colors.
                    view.setCount(baseView.context.getThemeColor(R.attr.label_normal_low_background))
                    view.setPosition(baseView.context.getThemeColor(R.attr.label_normal_low_text_icon))
                }
            }
            baseView.addView(view.root)
        } else {
            val view: ItemSpotDetailTagLayoutBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_spot_detail_tag_layout, baseView, false)
            // The tag's iconRes is set for every plain tag, whatever its type.
            view.setIndex(tag.iconRes)
            textSize?.apply {
                view.setRatio(this)
            }
            // The title comes from a string resource formatted with tag.arg, from a literal
            // string, or from the parking status's full text. Only parking-status tags take colors
            // from their status; the rest use the normal-low theme colors.
            when (tag) {
                is SpotDetailTag.SpotDetailTagResId -> {
                    view.setTitle(baseView.context.resources.getString(tag.tagNameRes, tag.arg))
                    view.setNumber(baseView.context.getThemeColor(R.attr.label_normal_low_background))
                    view.setTotal(baseView.context.getThemeColor(R.attr.label_normal_low_text_icon))
                }
                is SpotDetailTag.SpotDetailTagString -> {
                    view.setTitle(tag.tagNameString)
                    view.setNumber(baseView.context.getThemeColor(R.attr.label_normal_low_background))
                    view.setTotal(baseView.context.getThemeColor(R.attr.label_normal_low_text_icon))
                }
                is SpotDetailTag.SpotDetailTagParkingStatus -> {
                    view.setTitle(
                        baseView.context.resources.getString(
                            tag.parkingStatusType.textResId
                        )
                    )
                    view.setNumber(baseView.context.getThemeColor(tag.parkingStatusType.backGroundColor))
                    view.setTotal(baseView.context.getThemeColor(tag.parkingStatusType.textColor))
                }
                else -> {
                    // Tag types not matched above set colors but no title.
                    view.setNumber(baseView.context.getThemeColor(R.attr.label_normal_low_background))
                    view.setTotal(baseView.context.getThemeColor(R.attr.label_normal_low_text_icon))
                }
            }
            baseView.addView(view.root)
        }
    }
}

/**
 * One mileage row per SpotMileage, with the whole item bound to its layout.
 */
fun setSpotDetailMileageList(baseView: ViewGroup, spotMileageList: List<SpotMileage>?) {
    baseView.removeAllViews()
    if (spotMileageList.isNullOrEmpty()) return
    spotMileageList.forEach {
        val inflater = LayoutInflater.from(baseView.context)
        val spotMileageBinding: SpotDetailMileageLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.spot_detail_mileage_layout, baseView, false)
        spotMileageBinding.setSpotMileage(it)
        baseView.addView(spotMileageBinding.root)
    }
}

/**
 * Shows one icon row per facility, bound to its iconRes.
 */
fun setSpotDetailSapaFacilityIconList(
    baseView: ViewGroup,
    sapaFacilityList: List<SapaFacilities>?
) {
    baseView.removeAllViews()
    if (sapaFacilityList.isNullOrEmpty()) return
    sapaFacilityList.forEach {
        val inflater = LayoutInflater.from(baseView.context)
        val view: ItemSpotDetailSapaFacilityIconBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_spot_detail_sapa_facility_icon, baseView, false)
        view.setPosition(it.iconRes)
        baseView.addView(view.root)
    }
}

fun setSpotDetailSapaFacilityTextList(
    textView: TextView,
    sapaFacilityList: List<SapaFacilities>?
) {
    // Null leaves the current text as it is, while an empty list gives empty text; unlike the
    // ViewGroup functions, nothing is cleared first.
    if (sapaFacilityList == null) return
    // Display names are joined with slashes, so two facilities named Toilet and Shop give
    // "Toilet/Shop".
    val onlyFacilityNameCharSequence = sapaFacilityList.joinToString(
        separator = "/",
        transform = { textView.context.getString(it.displayNameRes) }
    )
    onlyFacilityNameCharSequence?.let { textView.text = it }
}

fun setSpotDetailEparkRealtimeStatus(
    textView: TextView,
    realtimeStatus: RealtimeStatus?,
) {
    // Null parts are dropped and the rest are joined by a space: waitTime "10 min" with waitGroup
    // "3 groups" gives "10 min 3 groups". If realtimeStatus is null or both parts are null, the
    // joined text is empty and the none-info string is shown.
    val info = listOfNotNull(
        realtimeStatus?.waitTime,
        realtimeStatus?.waitGroup
    ).joinToString(" ").takeIf { it.isNotEmpty() }
        ?: textView.resources.getString(R.string.spot_detail_epark_none_info)
    textView.text = info
}

/**
 * Each TextItem becomes a row with its label as the title and its value as the subtitle.
 */
fun setSpotDetailTextItemList(
    baseView: ViewGroup,
    textItemList: List<TextItem>?
) {
    baseView.removeAllViews()
    if (textItemList.isNullOrEmpty()) return
    textItemList.forEach {
        val inflater = LayoutInflater.from(baseView.context)
        val view: ItemSpotDetailTextBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_spot_detail_text, baseView, false)
        view.setTitle(it.label)
        view.setSubtitle(it.value)
        baseView.addView(view.root)
    }
}
