/*
 * Loads highway traffic text areas and gives the adapter one flat list with section headers,
 * reporting progress through searchStatus. searchArea sets Loading, disposes any earlier
 * subscription, and subscribes to the use case with false; a result is filtered and added, while
 * an error or an empty filtered result sets Failed. onCleared disposes the subscription.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import android.text.TextUtils
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.HighwayRoadArea
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.usecase.TrafficUseCase
import app.util8.disposeIfNotDisposed

class TrafficTextTopHighwayAreaViewModel(
    private val trafficUseCase: TrafficUseCase
) : AbstractTrafficTextTopAreaViewModel() {

    companion object {
        /**
         * Fixed header entries that filterArea places before each section.
         */
        private val CITY_HEADE = TrafficTextArea("", "", "都市高速", null)
        private val ZENKOKU_HEADE = TrafficTextArea("", "", "全国", null)

        /**
         * Static forwarders to the private result handlers.
         */
        @JvmStatic
        fun onSearchAreaSuccess(viewModel: TrafficTextTopHighwayAreaViewModel, data: List<TrafficTextArea>) =
            viewModel.onSearchAreaSuccess(data)

        @JvmStatic
        fun onSearchAreaError(viewModel: TrafficTextTopHighwayAreaViewModel, throwable: Throwable) =
            viewModel.onSearchAreaError(throwable)
    }

    private var disposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
    }

    override fun searchArea() {
        searchStatus.set(SearchStatus.Loading)
        // Disposing first keeps a repeated search from delivering two results to the adapter.
        disposable.disposeIfNotDisposed()
        disposable = trafficUseCase.searchTrafficTextTree(false)
            .subscribe(::onSearchAreaSuccess, ::onSearchAreaError)
    }

    private fun onSearchAreaSuccess(data: List<TrafficTextArea>) {
        // Success is set before addItems and replaced by Failed if no adapter is attached; an
        // empty filtered list also ends in Failed.
        filterArea(data).takeIf { it.isNotEmpty() }?.let {
            searchStatus.set(SearchStatus.Success)
            adapter?.addItems(it) ?: searchStatus.set(SearchStatus.Failed)
        } ?: searchStatus.set(SearchStatus.Failed)
    }

    private fun onSearchAreaError(throwable: Throwable) {
        searchStatus.set(SearchStatus.Failed)
    }

    /**
     * City highway areas under one header, then the nationwide area's children under another.
     */
    private fun filterArea(areas: List<TrafficTextArea>): List<TrafficTextArea> {
        val out = mutableListOf<TrafficTextArea>()
        // Example: input holding two city areas plus ZENKOKU with three children gives seven
        // entries: city header, two areas, nationwide header, three children. City areas keep the
        // input's order, not the enum's.
        HighwayRoadArea.values()
            .filter { it != HighwayRoadArea.ZENKOKU }
            .map { it.code }
            .let { highwayCodes ->
                areas.filter { highwayCodes.contains(it.code) }
            }.let {
                if (it.isNotEmpty()) {
                    out.add(CITY_HEADE)
                    out.addAll(it)
                }
            }
        // Only the first ZENKOKU match is used, and its children, not the entry itself, are added.
        areas.firstOrNull { TextUtils.equals(it.code, HighwayRoadArea.ZENKOKU.code) }?.let {
            out.add(ZENKOKU_HEADE)
            out.addAll(it.children)
        }
        return out
    }
}
