/*
 * Holds one titled page of road info by owning its adapter and tracking whether the page has data.
 * searchStatus starts at NoData, and addItems replaces the whole list and then sets it to Success
 * or NoData.
 */
package com.sysazo.local.bike.presentation.traffictext.detail

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo

class TrafficTextDetailViewModel(
    navigator: TrafficTextDetailNavigator,
    val title: String
) : ViewModel() {

    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.NoData)
    var adapter: TrafficTextDetailAdapter = TrafficTextDetailAdapter(navigator)

    fun addItems(items: List<TrafficTextRoadInfo>) {
        adapter.list.clear()
        adapter.list.addAll(items)
        adapter.notifyDataSetChanged()
        if (adapter.list.isEmpty()) {
            searchStatus.set(SearchStatus.NoData)
        } else {
            searchStatus.set(SearchStatus.Success)
        }
    }

    /**
     * Leaves searchStatus unchanged, so a page that had items keeps reporting Success.
     */
    fun clearItems() {
        adapter.list.clear()
        adapter.notifyDataSetChanged()
    }

}
