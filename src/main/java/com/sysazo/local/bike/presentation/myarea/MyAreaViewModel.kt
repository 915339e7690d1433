/*
 * Holds the home-area name and the load status for the my-area screen. On construction it
 * subscribes to the map controller's event stream with a kind-0 MyAreaCallback, so each successful
 * map result sets the status and re-reads the home. Delete runs as onClickDelete, then the
 * navigator's confirm dialog, then deleteMyHome, which sets Loading before the server call.
 * onCleared ends the subscription and drops the navigator.
 */
package com.sysazo.local.bike.presentation.myarea

import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MyDataUseCase
import io.reactivex.internal.functions.Functions
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.control.MapResult
import app.util8.disposeIfNotDisposed

class MyAreaViewModel(
    val type: MyAreaType,
    private val useCase: MyDataUseCase,
    mapStateController: MapController,
    private var navigator: MyAreaNavigator?
) : ToolbarViewModel(navigator) {
    val address = ObservableField<String>()

    /**
     * Starts as Success, so no loading state shows before the first event.
     */
    val searchStatus = ObservableField(SearchStatus.Success)

    /** 同期完了監視用. */
    private var syncCompleteDisposable: Disposable? = null

    /** 同期完了を購読する. */
    init {
        val callback = MyAreaCallback(this, 0)
        // Errors on the stream go to RxJava's default missing-handler path and are not handled
        // here.
        syncCompleteDisposable = mapStateController.eventStore.subscribe(
            { event -> callback(event) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
    }

    /** エリア表示更新. */
    fun updateAreaName() {
        viewModelScope.launch {
            // A failed result or a missing home sets null, which clears the shown address.
            address.set(useCase.getMyHome().getOrNull()?.className)
        }
    }

    /**
     * 自宅を削除する.
     */
    private fun deleteMyHome() {
        // Set before the coroutine starts, so Loading is visible for the whole server call.
        searchStatus.set(SearchStatus.Loading)
        viewModelScope.launch {
            useCase.deleteMyHomeToServer().also {
                it.onSuccess {
                    searchStatus.set(SearchStatus.Success)
                    // Re-reads the home so the address matches the server after the delete.
                    updateAreaName()
                    navigator?.snack(R.string.my_area_complete_delete_my_home)
                }
                it.onFailure {
                    // The home is still registered, so the screen goes back to showing it.
                    searchStatus.set(SearchStatus.Success)
                    navigator?.snack(R.string.my_area_failed_delete_my_home)
                }
            }
        }
    }

    /** 住所を検索. */
    fun onClickFromAddress() {
        navigator?.showAddressSearch(AddressRegisterType.MY_HOME)
    }

    /** マップから検索. */
    fun onClickFromMap() {
        navigator?.showMapSelectSpot(MapSelectSpotType.HOME)
    }

    /** 削除ボタン. */
    fun onClickDelete() {
        // Passes deleteMyHome as a reference, so deletion only starts once the dialog calls it.
        navigator?.showDeleteConfirmDialog(type, ::deleteMyHome)
    }

    /**
     * dispose.
     */
    override fun onCleared() {
        super.onCleared()
        // After this, every navigator call in the class becomes a no-op.
        navigator = null
        syncCompleteDisposable.disposeIfNotDisposed()
    }

    companion object {
        /**
         * マップデータ更新完了.
         */
        fun onMapStateChanged(viewModel: MyAreaViewModel, event: MapResult<*, *>) {
            // Results that are not MapResultSuccess are ignored and leave the status unchanged.
            if (event is MapResult.MapResultSuccess) {
                // The success data must be a Boolean: true gives Success and false gives Failed;
                // any other type makes the cast throw.
                viewModel.searchStatus.set(
                    if (event.data as Boolean) SearchStatus.Success
                    else SearchStatus.Failed
                )
                // The address is refreshed whether the sync reported true or false.
                viewModel.updateAreaName()
            }
        }
    }
}
