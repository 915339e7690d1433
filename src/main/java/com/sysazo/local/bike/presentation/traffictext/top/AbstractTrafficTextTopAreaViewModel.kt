/*
 * Base for view models of the traffic text top area list, with a shared status field and list
 * adapter; each subclass supplies searchArea.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.SearchStatus
import androidx.databinding.ObservableField

abstract class AbstractTrafficTextTopAreaViewModel : ViewModel() {

    /**
     * Stays null until a subclass or caller assigns it.
     */
    var adapter: TrafficTextTopAreaListAdapter? = null

    /**
     * Starts as NoData, before any search has run.
     */
    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.NoData)

    abstract fun searchArea()

}
