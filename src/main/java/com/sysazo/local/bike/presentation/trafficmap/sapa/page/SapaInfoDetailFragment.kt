/*
 * Fills a RecyclerView with one DisplaySapaInfo's sections in order: a parking header, facility
 * icons without the smart IC (the header shows it), and one row per text of the first spot detail.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import recyclerview.DividerDecoration

fun RecyclerView.setDisplaySapaInfo(displaySapaInfo: DisplaySapaInfo?) {
    // Setup runs only on the first call, so repeated calls do not stack dividers.
    if (adapter == null) {
        adapter = GroupAdapter<RecyclerView.ViewHolder>()
        addItemDecoration(DividerDecoration(context))
    }

    val groupAdapter = adapter as GroupAdapter<RecyclerView.ViewHolder>
    val sections = mutableListOf<Item<*>>()
    // A null info leaves the section list empty, which clears the view.
    displaySapaInfo?.apply {
        // 駐車場情報
        val hasSmartIc = displaySapaInfo.facilities?.firstOrNull { it == TrafficMapSapaFacility.SMART_IC } != null
        // With no parking data but a smart IC, for example, the header still appears.
        if (parkingStatus != null || largeCarParkingStatus != null || hasSmartIc) {
            sections += SapaDetailInfoHeaderItem(parkingStatus, largeCarParkingStatus, hasSmartIc)
        }

        // 設備情報
        displaySapaInfo.facilities?.filter { it != TrafficMapSapaFacility.SMART_IC }?.takeIf { it.isNotEmpty() }
            ?.let { sections += SapaDetailInfoFacilitiesItem(it) }

        // スポット情報
        spotData?.details?.firstOrNull()?.texts?.flatMap { text ->
            listOf(text.label.orEmpty() to text.value.orEmpty())
        }?.forEach { (title, value) ->
            if (title != "名称") {
                // Null labels or values arrive as empty strings, and the spot item leaves them
                // unset; rows with the literal label are skipped.
                sections += SapaDetailInfoSpotItem(title, value)
            }
        }
    }
    groupAdapter.update(sections)
}
