/*
 * Loads every road info entry for one area and road in chunks, then splits them by direction
 * across the pager's detail view models. searchHighway runs from init and on demand. It resets the
 * paging state, clears each page and marks it loading, stamps the update time, and subscribes to
 * an observable whose emitter is driven by getAllList. getAllList advances offset and total from
 * each response and adds each chunk to result. It then either emits the whole list once or
 * requests the next chunk. The list reaches distributeToPages on the main thread, and an error
 * marks every page failed.
 */
package com.sysazo.local.bike.presentation.traffictext.highway

import android.text.TextUtils
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.TrafficUseCase
import androidx.databinding.ObservableField
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.util8.disposeIfNotDisposed
import java.util.Date

class TrafficTextHighwayViewModel(
    private var navigator: TrafficTextHighwayNavigator?,
    val pagerAdapter: TrafficTextHighwayPagerAdapter,
    val trafficUseCase: TrafficUseCase,
    val areaCode: String,
    val areaName: String,
    val roadName: String
) : ToolbarViewModel(navigator, R.menu.menu_sync) {
    private var disposable: Disposable? = null
    /**
     * searchHighway replaces this placeholder during init.
     */
    val updateTimeText = ObservableField("--/-- --:--")
    var updateDate = Date()
    /**
     * offset is the start of the next request and total is the count from the last response; both
     * are zeroed by searchHighway and after a finished run.
     */
    private var offset: Int = 0
    private var total: Int = 0
    /**
     * Collects entries across chunks and is emitted as this same list instance.
     */
    private val result = arrayListOf<TrafficTextRoadInfo>()
    private var roadInfoDisposer: Disposable? = null

    init {
        searchHighway()
    }

    // Fetches the next chunk and calls itself again until every entry has been collected
    private fun getAllList(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>) {
        // Only the current chunk's subscription is kept, so the previous one is disposed first.
        roadInfoDisposer.disposeIfNotDisposed()
        roadInfoDisposer = ObservableMap(trafficUseCase.searchTrafficTextRoadInfo(offset, false, areaCode, roadName)) {
                // Example: a response with offset 0, limit 50 and total 120 sets offset to 50;
                // after the third chunk offset is 150, which is at least 120, so collection ends.
                offset = it.second.offset + it.second.limit
                total = it.second.total
                it.first
            }
            .subscribe(
                {
                    result.addAll(it)
                },
                {
                    // Cast fails with ClassCastException if the emitter is not an io.reactivex.ObservableEmitter.
                    val errorEmitter = emitter as io.reactivex.ObservableEmitter<List<TrafficTextRoadInfo>>
                    errorEmitter.apply {
                        onError(it)
                        onComplete()
                    }
                },
                {
                    // With total 0 and nothing collected, the empty result is passed on and the search
                    // completes.
                    if (total == 0 && result.isEmpty()) {
                        val completeEmitter = emitter as io.reactivex.ObservableEmitter<List<TrafficTextRoadInfo>>
                        completeEmitter.apply {
                            onNext(result)
                            onComplete()
                        }
                    } else if (total <= offset) {
                        offset = 0
                        total = 0
                        val completeEmitter = emitter as io.reactivex.ObservableEmitter<List<TrafficTextRoadInfo>>
                        completeEmitter.apply {
                            onNext(result)
                            onComplete()
                        }
                    } else {
                        // Otherwise the next chunk is requested from the updated offset with the
                        // same emitter.
                        getAllList(emitter)
                    }
                }
            )
    }

    fun distributeToPages(list: List<TrafficTextRoadInfo>) {
        // Entries matching the first direction string go to page 0, the second to page 1, and
        // entries with a null direction to page 2.
        pagerAdapter.viewModelList.getOrNull(0)?.addItems(list.filterTo(ArrayList()) { TextUtils.equals(it.direction, "上り") })
        pagerAdapter.viewModelList.getOrNull(1)?.addItems(list.filterTo(ArrayList()) { TextUtils.equals(it.direction, "下り") })
        pagerAdapter.viewModelList.getOrNull(2)?.addItems(list.filterTo(ArrayList()) { it.direction == null })
        // If page 0 got nothing, the pager moves to page 1, or to page 2 when page 1 is also
        // empty; a missing page 0 leaves this test false.
        if (pagerAdapter.viewModelList.getOrNull(0)?.adapter?.list?.isEmpty() == true) {
            when {
                pagerAdapter.viewModelList.getOrNull(1)?.adapter?.list?.isEmpty() == true -> navigator?.setPage(2)
                else -> navigator?.setPage(1)
            }
        }
    }

    private fun markSearchFailed(e: Throwable) {
        pagerAdapter.viewModelList.forEach { trafficTextDetailViewModel ->
            trafficTextDetailViewModel.searchStatus.set(SearchStatus.Failed)
        }
    }


    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        roadInfoDisposer.disposeIfNotDisposed()
        navigator = null
    }

    fun searchHighway() {
        // Any running search is cancelled and the state cleared, so the new search starts at
        // offset 0 with an empty result.
        disposable.disposeIfNotDisposed()
        roadInfoDisposer.disposeIfNotDisposed()
        offset = 0
        total = 0
        result.clear()
        pagerAdapter.viewModelList.forEach { trafficTextDetailViewModel ->
            trafficTextDetailViewModel.searchStatus.set(SearchStatus.Loading)
            trafficTextDetailViewModel.clearItems()
        }
        updateDate = Date()
        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateDate))
        // subscribeOn makes getAllList start its first request on the io scheduler, and observeOn
        // moves the emitted list and any error to the main thread.
        disposable = ObservableCreate(ObservableOnSubscribe<List<TrafficTextRoadInfo>> { emitter -> getAllList(emitter) })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { distributeToPages(it) },
                { markSearchFailed(it) },
                { noOp() }
            )
    }

    companion object {
        /**
         * Serves as the completion handler, since the list has already been handled in onNext.
         */
        @JvmStatic
        fun noOp() {}
    }
}
