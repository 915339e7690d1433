/*
 * Fetches every ordinary traffic text row for one area and road, page by page, and hands the full
 * list to a detail view model for display. searchOrdinary resets the shared paging state (offset,
 * total, result) and starts an observable on the IO scheduler. That observable calls getAllList,
 * which requests one page, records where the next page starts and appends the rows. When a page
 * completes, onAllListComplete either asks for the next page or emits the gathered list once. The
 * list reaches the detail view model on the main thread, and any failure marks the search as
 * failed.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary

import androidx.databinding.ObservableField
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.bike.usecase.TrafficUseCase
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableMap
import java.util.Date
import io.reactivex.ObservableEmitter

class TrafficTextOrdinaryViewModel(
    navigator: TrafficTextDetailNavigator,
    val trafficUseCase: TrafficUseCase,
    val areaCode: String,
    val areaName: String,
    val roadName: String,
) : ToolbarViewModel(navigator, R.menu.menu_sync) {

    val detailViewModel = TrafficTextDetailViewModel(navigator, "")

    private var disposable: Disposable? = null

    /**
     * Offset is where the next page request starts; total is the row count reported by the latest
     * response.
     */
    private var offset = 0
    private var total = 0

    /**
     * Holds the rows of every page fetched so far in the current search.
     */
    private val result: MutableList<TrafficTextRoadInfo> = mutableListOf()
    private var roadInfoDisposer: Disposable? = null

    /**
     * Placeholder text shown until a search stamps the real time.
     */
    val updateTimeText: ObservableField<String> = ObservableField("--/-- --:--")
    var updateDate: Date = Date()

    init {
        // A search starts as soon as the view model is built.
        searchOrdinary()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        roadInfoDisposer.disposeIfNotDisposed()
    }

    fun searchOrdinary() {
        // Cancelling the previous fetch, with its running page request, keeps two searches from
        // writing into the shared offset, total and result.
        disposable.disposeIfNotDisposed()
        roadInfoDisposer.disposeIfNotDisposed()
        offset = 0
        total = 0
        result.clear()
        detailViewModel.clearItems()
        detailViewModel.searchStatus.set(SearchStatus.Loading)
        updateDate = Date()
        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateDate))
        // Because of subscribeOn, the create lambda, and with it the first page request, runs on
        // the IO scheduler. The single emission of the full list is delivered on the main thread.
        disposable = ObservableCreate<List<TrafficTextRoadInfo>> { getAllList(it) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { detailViewModel.addItems(it) },
                { onSearchError(it) },
                {},
            )
    }

    private fun getAllList(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>) {
        // 指定した道路の常時情報を取得
        roadInfoDisposer.disposeIfNotDisposed()
        // The map step stores the paging state before the rows move on. For example, a response
        // with offset 0, limit 100 and total 250 sets offset to 100 and total to 250.
        roadInfoDisposer = ObservableMap(trafficUseCase.searchTrafficTextRoadInfo(offset, true, areaCode, roadName)) { response ->
            offset = response.second.offset + response.second.limit
            total = response.second.total
            response.first
        }
            .subscribe(
                { appendRoadInfos(this, it) },
                { onAllListError(emitter, it) },
                { onAllListComplete(emitter) },
            )
    }
    /**
     * Continuing the example with total 250: the pages start at 0, 100 and 200, and after the
     * third page the offset is 300. Since 250 > 300 is false, the list is emitted.
     */
    private fun onAllListComplete(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>) {
        // With no rows at all, the empty list is handed on, so the page shows that there is none.
        if (total == 0 && result.isEmpty()) {
            emitter.onNext(result)
            emitter.onComplete()
        } else if (total > offset) {
            // This recursion keeps requesting pages until the offset reaches the total.
            getAllList(emitter)
        } else {
            val r = result
            // The paging counters are reset once the list has been handed on.
            offset = 0
            total = 0
            emitter.onNext(r)
            emitter.onComplete()
        }
    }

    private fun onSearchError(t: Throwable) {
        // Items are added only when the full list is emitted, so after a failure the list cleared
        // by searchOrdinary stays empty.
        detailViewModel.searchStatus.set(SearchStatus.Failed)
    }

    companion object {
        /** A page's rows are gathered into the result (the shared callbacks call this). */
        fun appendRoadInfos(viewModel: TrafficTextOrdinaryViewModel, roadInfos: List<TrafficTextRoadInfo>) =
            viewModel.result.addAll(roadInfos)

        fun onAllListError(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>, t: Throwable) {
            // The error ends the stream, so the later onComplete does not reach the subscriber and
            // only onSearchError runs.
            emitter.onError(t)
            emitter.onComplete()
        }
    }
}
