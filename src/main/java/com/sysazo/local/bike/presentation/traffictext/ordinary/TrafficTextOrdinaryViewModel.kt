package com.sysazo.local.bike.presentation.traffictext.ordinary

import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed
import ax.b_2
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.bike.usecase.TrafficUseCase
import mx.f_2
import mx.y_2
import java.util.Date
import yw.p_2

class TrafficTextOrdinaryViewModel(
    navigator: TrafficTextDetailNavigator,
    val trafficUseCase: TrafficUseCase,
    val areaCode: String,
    val areaName: String,
    val roadName: String,
) : ToolbarViewModel(navigator, R.menu.menu_sync) {

    val detailViewModel = TrafficTextDetailViewModel(navigator, "")

    private var disposable: b_2? = null

    private var offset = 0
    private var total = 0

    private val result: MutableList<TrafficTextRoadInfo> = mutableListOf()
    private var roadInfoDisposer: b_2? = null

    val updateTimeText: ObservableField<String> = ObservableField("--/-- --:--")
    var updateDate: Date = Date()

    init {
        searchOrdinary()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        roadInfoDisposer.disposeIfNotDisposed()
    }

    fun searchOrdinary() {
        offset = 0
        total = 0
        result.clear()
        detailViewModel.clearItems()
        detailViewModel.searchStatus.set(SearchStatus.Loading)
        updateDate = Date()
        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateDate))
        // Cancelling the previous fetch keeps two searches from writing into the shared offset,
        // total and result.
        disposable.disposeIfNotDisposed()
        disposable = f_2<List<TrafficTextRoadInfo>> { getAllList(it) }
            .f(zw.a_2.a())
            .i(wx.a_2.b)
            .g(
                { detailViewModel.addItems(it) },
                { onSearchError(it) },
                {},
            )
    }

    /**
     * The next page is requested only from the completion callback, so pages run one at a time and
     * rows are appended to result in page order.
     */
    private fun getAllList(emitter: p_2<List<TrafficTextRoadInfo>>) {
        // 指定した道路の常時情報を取得
        roadInfoDisposer.disposeIfNotDisposed()
        roadInfoDisposer = y_2(trafficUseCase.searchTrafficTextRoadInfo(offset, true, areaCode, roadName)) { d ->
            offset = d.second.offset + d.second.limit
            total = d.second.total
            d.first
        }
            .g(
                { result.addAll(it) },
                { onAllListError(emitter, it) },
                { onAllListComplete(emitter) },
            )
    }
    private fun onAllListComplete(emitter: p_2<List<TrafficTextRoadInfo>>) {
        // With no rows at all, no list is handed on, so addItems is never called.
        if (total == 0 && result.isEmpty()) {
            emitter.e()
        } else if (total >= offset) {
            getAllList(emitter)
        } else {
            val r = result
            offset = 0
            total = 0
            emitter.c(r)
            emitter.e()
        }
    }

    /**
     * An error on any page ends the whole fetch, and rows already gathered are not added.
     */
    private fun onAllListError(emitter: p_2<List<TrafficTextRoadInfo>>, t: Throwable) {
        emitter.f(t)
        emitter.e()
    }

    private fun onSearchError(t: Throwable) {
        detailViewModel.searchStatus.set(SearchStatus.Failed)
    }
}
