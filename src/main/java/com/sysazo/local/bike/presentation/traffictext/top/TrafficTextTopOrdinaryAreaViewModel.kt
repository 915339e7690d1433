/*
 * Loads the traffic-text area tree for the ordinary-road tab, reduces it to its prefectural areas
 * and pushes them into the list adapter, reporting Loading, Success or Failed through
 * searchStatus. searchArea starts the subscription, whose handlers set the final status; onCleared
 * releases the last subscription.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import android.text.TextUtils
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.usecase.TrafficUseCase
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed

class TrafficTextTopOrdinaryAreaViewModel(private val trafficUseCase: TrafficUseCase) :
    AbstractTrafficTextTopAreaViewModel() {

    private var disposable: Disposable? = null

    override fun searchArea() {
        searchStatus.set(SearchStatus.Loading)

        // The old subscription is handed over before the field is overwritten, so its reference is
        // not lost on a repeated search.
        disposable.disposeIfNotDisposed()
        disposable = trafficUseCase.searchTrafficTextTree(true)
            .subscribe(::onAreasLoaded, ::onSearchFailed)
    }

    private fun onAreasLoaded(list: List<TrafficTextArea>) {
        val prefecturalList = filterPrefectural(list)
            .takeIf { it.isNotEmpty() }
        // An empty result counts as failure and leaves the adapter untouched.
        if (prefecturalList != null) {
            adapter?.addItems(prefecturalList)
            searchStatus.set(SearchStatus.Success)
        } else {
            searchStatus.set(SearchStatus.Failed)
        }
    }

    internal fun onSearchFailed(e: Throwable) {
        searchStatus.set(SearchStatus.Failed)
    }

    // Collects the "prefectural" areas, descending into the children of every other area.
    private fun filterPrefectural(list: List<TrafficTextArea>): List<TrafficTextArea> = buildList {
        // Depth-first and order-keeping: [X national with children [B prefectural, C city with
        // children [D prefectural]], E prefectural] yields [B, D, E].
        for (area in list) {
            if (TextUtils.equals(area.level, "prefectural")) {
                add(area)
            } else {
                addAll(filterPrefectural(area.children))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
    }
}
