/*
 * Runs a history screen whose items can be selected and deleted, and exposes its state through
 * searchStatus and errorType. On construction it subscribes to the map controller's event stream
 * and then asks the navigator to sync. A successful sync event loads the history into the adapter.
 * Deletion goes through a confirmation dialog, sends the selected items to the server and reloads
 * the list. Retry restarts the sync, and onCleared releases the navigator and the subscription.
 */
package com.sysazo.local.bike.presentation.deletehistory

import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.MyDataUseCase
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.launch
import app.map.control.MapController as MapStateController
import app.map.control.MapResult
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed

class DeleteHistoryViewModel(
    private val useCase: MyDataUseCase,
    mapStateController: MapStateController,
    private var navigator: DeleteHistoryNavigator?
) :
    ToolbarViewModel(navigator, R.menu.menu_delete_history),
    LoadingRetryCallback {

    /**
     * This flag mirrors the last value the adapter reported. For example, after a report of false,
     * selectAll flips it to true and selects every item.
     */
    private var isAllSelected: Boolean = false
    val adapter = DeleteHistoryAdapter(object : DeleteHistoryAdapter.DeleteHistoryClickListener {
        override fun onClickList(isAllSelected: Boolean) {
            this@DeleteHistoryViewModel.isAllSelected = isAllSelected
        }
    })
    val searchStatus = ObservableField(SearchStatus.Loading)
    val errorType = ObservableField(SearchErrorType.NETWORK_ERROR)

    private var myDataSyncDisposable: Disposable? = null

    init {
        // The view model subscribes before the navigator's sync request so that it receives that
        // sync's result. Stream errors go to RxJava's missing-error handler and never change the
        // screen state.
        myDataSyncDisposable = mapStateController
            .eventStore
            .subscribe(
                { result -> handleSyncResult(result) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        navigator?.sync()
    }

    private fun handleSyncResult(myDataSyncEvent: MapResult<Boolean, Throwable>) {
        // Other event types are ignored, so the screen stays in Loading until a completion event
        // arrives. A sync's end comes as a success carrying whether the sync succeeded.
        if (myDataSyncEvent is MapResult.MapResultSuccess) {
            // A false or null flag counts as failure and shows the network error.
            if (myDataSyncEvent.data == true) {
                searchStatus.set(SearchStatus.Success)
                setUpAdapter()
            } else {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            }
        }
    }

    internal fun deleteSelectedItems() {
        val deleteList = adapter.selectedItemList()
        // An empty selection returns without changing the state or calling the server.
        if (deleteList.isEmpty()) {
            return
        }
        searchStatus.set(SearchStatus.Loading)
        // After a successful delete the list is reloaded from the use case rather than trimmed in
        // place.
        viewModelScope.launch {
            val result = useCase.deleteSpotHistoryToServer(deleteList)
            result.onSuccess {
                searchStatus.set(SearchStatus.Success)
                setUpAdapter()
                navigator?.snack(R.string.free_word_spot_search_spot_history_delete_success)
            }
            result.onFailure {
                searchStatus.set(SearchStatus.Failed)
                navigator?.snack(R.string.free_sord_spot_search_spot_history_delete_error)
            }
        }
    }

    private fun setUpAdapter() {
        viewModelScope.launch {
            // A failed fetch is treated as an empty list, so it shows NoData with
            // HISTORY_NO_RESULT rather than an error. A non-empty list keeps the Success status
            // that the caller set.
            val historyList = useCase.getHistoryList().getOrNull().orEmpty()
            adapter.setItemList(historyList)
            if (historyList.isEmpty()) {
                searchStatus.set(SearchStatus.NoData)
                errorType.set(SearchErrorType.HISTORY_NO_RESULT)
            }
        }
    }

    override fun onClickLoadingErrorButton() {
        searchStatus.set(SearchStatus.Loading)
        // The sync's result arrives again through handleSyncResult.
        navigator?.sync()
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every navigator?. call in the view model does nothing.
        navigator = null
        isAllSelected = false
        myDataSyncDisposable.disposeIfNotDisposed()
    }

    fun onClickDelete() {
        // Taps made while the screen is in Loading, Failed or NoData are ignored.
        if (searchStatus.get() == SearchStatus.Success) {
            navigator?.showDeleteConfirmDialog { deleteSelectedItems() }
        }
    }

    fun selectAll() {
        isAllSelected = isAllSelected.not()
        adapter.selectAll(isAllSelected)
    }
}
