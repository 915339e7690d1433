/*
 * Loads the traffic text road list for one code and publishes the result to data-bound fields.
 * Construction starts the search right away. searchRoad passes the use case's result to a success
 * handler, which fills the adapter and stamps the update time, or to an error handler, which marks
 * the search as failed. onCleared disposes the current subscription.
 */
package com.sysazo.local.bike.presentation.traffictext.road

import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.TrafficUseCase
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed
import java.util.Date

class TrafficTextRoadViewModel(
    navigator: TrafficTextRoadNavigator,
    private val code: String,
    val name: String,
    private val isOrdinary: Boolean,
    private val trafficUseCase: TrafficUseCase
) : ToolbarViewModel(navigator, R.menu.menu_sync) {

    /**
     * Holds the subscription from the latest searchRoad call so onCleared can dispose it.
     */
    private var disposable: Disposable? = null

    val adapter = TrafficTextRoadAdapter(navigator, isOrdinary, code, name)

    val searchStatus: ObservableField<SearchStatus> = ObservableField()

    /**
     * Shows this placeholder until a search returns a non-empty list.
     */
    val updateTimeText: ObservableField<String> = ObservableField<String>("--/-- --:--")

    init {
        searchRoad()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
    }

    fun searchRoad() {
        // Captured before subscribing, so the shown update time is when the request started, not
        // when it finished.
        val searchStartDate = Date()
        disposable = trafficUseCase.searchTrafficTextRoad(isOrdinary, code)
                .subscribe(::onSearchSuccess.invoke(searchStartDate), ::onSearchError)
    }

    private fun onSearchError(throwable: Throwable) {
        searchStatus.set(SearchStatus.Failed)
    }

    private fun onSearchSuccess(searchStartDate: Date): (List<TrafficTextRoad>) -> Unit = { areaList ->
        if (areaList.isEmpty()) {
            // On an empty list, updateTimeText is left unchanged.
            searchStatus.set(SearchStatus.NoData)
        } else {
            adapter.addItems(areaList)

            updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(searchStartDate))
            searchStatus.set(SearchStatus.Success)
        }
    }

    companion object {
        @JvmStatic
        fun onSearchError(viewModel: TrafficTextRoadViewModel, throwable: Throwable) = viewModel.onSearchError(throwable)
    }
}
