/*
 * Runs address searches for the current search word and feeds the results into a list adapter,
 * exposing loading, success, no-data and failure state through observable fields. A search starts
 * when the fenmeTia use case emits a search action, when the error view's retry is pressed, or
 * when paging asks for more. Each of these calls searchAddress, which checks connectivity and the
 * word, picks a postal-code or free-word query, and applies the reply. A first page replaces the
 * adapter list and the analytics list, while later pages append to both.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address

import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import io.reactivex.internal.functions.Functions
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed
import app.util8.isPostalCode

/**
 * The navigator is nullable and set to null in onCleared, so every call on it uses a safe call;
 * without an applicationContext the connectivity check is skipped.
 */
class FenmeTiaResultAddressViewModel(
    private var navigator: FenmeTiaResultAddressNavigator?,
    private val useCase: AddressUseCase,
    val memberUseCase: MemberUseCase,
    fenmeTiaUseCase: FenmeTiaUseCase,
    val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val applicationContext: Context? = null,
) : ViewModel(), LoadingRetryCallback {

    /**
     * Subscription of the running search, disposed before each new one so only the latest request
     * updates state.
     */
    private var searcher: Disposable? = null
    /**
     * Guards against overlapping page loads: set when a load-more starts and reset by that
     * request's reply or error.
     */
    private val isMoreLoading = ObservableBoolean(false)
    /**
     * Offset of the last loadMore call, reused by the adapter's retry button to request the same
     * page again; stays 0 until loadMore is called.
     */
    private var lastLoadMoreOffset = 0
    /**
     * Mirrors the items listed, replaced on a first-page result and appended on later pages, and
     * passed with each click to the navigator's analytics.
     */
    val analyticsAddressList: MutableList<AddressItem> = mutableListOf()

    val errorType = ObservableField(SearchErrorType.COMMON_ERROR)
    val searchStatus = ObservableField(SearchStatus.Loading)

    val adapter: PeltaRiaResultAdapter = PeltaRiaResultAdapter(
        memberUseCase.isMember,
        null,
        callback = object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {

            override fun onClick(selected: Any) {
                // Only AddressItem selections are handled; any other type is ignored.
                when (selected) {
                    is AddressItem -> {
                        this@FenmeTiaResultAddressViewModel.navigator?.onClickList(selected)
                        sendAnalytics(selectedAddress = selected)
                    }
                }
            }

            override fun onClickTenantList(selected: Any) = Unit
            override fun onClickSpotSetting(selected: Any) = Unit
            override fun onClickReserveParking(spot: Spot) {
                super.onClickReserveParking(spot)
            }

            override fun onClickLoadMoreRetryButton() {
                searchAddress(isAddLoading = true, offset = lastLoadMoreOffset)
            }
        },
    )
    private var observeFenmeTiaSearchActionDisposable: Disposable? = null

    init {
        // Each emitted search action starts a first-page search at offset 0; the subscription is
        // kept so onCleared can dispose it.
        observeFenmeTiaSearchActionDisposable = fenmeTiaUseCase.observeFenmeTiaSearchAction()
            .subscribe(this::onSearchActionObserved, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    private fun onSearchActionObserved(unit: Unit) {
        this.searchAddress()
    }

    private fun sendAnalytics(selectedAddress: AddressItem) {
        this.navigator?.sendAnalytics(selectedAddress,
            analyticsAddressList,
            peltaRiaConditionHolder.word,
            peltaRiaConditionHolder.coord)
    }

    val searchLimit: Int = FenmeTiaResultAddressViewModel.SEARCH_LIMIT

    companion object {

        private const val SEARCH_LIMIT = 20
    }

    /**
     * Stores the offset before searching so a failed page can be retried with the same offset.
     */
    fun loadMore(offset: Int) {
        lastLoadMoreOffset = offset
        searchAddress(true, offset)
    }

    public override fun onCleared() {
        super.onCleared()
        // Stops both subscriptions and drops the navigator so no reply reaches a finished screen.
        searcher.disposeIfNotDisposed()
        observeFenmeTiaSearchActionDisposable.disposeIfNotDisposed()
        analyticsAddressList.clear()
        navigator = null
    }

    override fun onClickLoadingErrorButton() {
        searchStatus.set(SearchStatus.Loading)
        searchAddress()
    }

    fun searchAddress(
        isAddLoading: Boolean = false,
        offset: Int = 0,
        limit: Int = SEARCH_LIMIT,
    ) {
        applicationContext?.let { context ->
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // ネットワークの有無を確認、ない場合は検索せず終了
            val isConnected = try {
                // A RemoteException while reading the network state counts as offline.
                connectivityManager.activeNetworkInfo?.isConnected == true
            } catch (e: RemoteException) {
                false
            }
            if (!isConnected) {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.OFFLINE_NOT_SUPPORTED)
                return
            }
        }
        //検索したワードの取得
        val word = peltaRiaConditionHolder.word
        // A blank word fails with NETWORK_ERROR and no request is made.
        if (word.isBlank()) {
            searchStatus.set(SearchStatus.Failed)
            errorType.set(SearchErrorType.NETWORK_ERROR)
            return
        }

        // This check also stops a first-page search while a page load is running.
        if (isMoreLoading.get() == true) {
            //ロード中の場合何もしない
            return
        }

        // Paging removes any loading row before adding one, so the list holds at most one; a
        // first-page search switches the whole view to Loading instead.
        if (isAddLoading) {
            isMoreLoading.set(true)
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(false)
        } else {
            searchStatus.set(SearchStatus.Loading)
        }

        // Cancels the previous request so an older reply cannot overwrite a newer search.
        searcher.disposeIfNotDisposed()
        // 郵便番号で検索するパターン
        val observer = when {
            word.isPostalCode() -> {
                // Hyphens are removed before querying, so "123-4567" is sent as "1234567".
                word.takeIf(String::isPostalCode)?.replace("-", "")?.let { code ->
                    useCase.getAddressListByPostalCode(addressCode = code,
                        offset = offset,
                        limit = limit)
                }
            }
            else -> {
                // 住所で検索する場合、このパターン
                useCase.getAddressListByWord(word, offset, limit)
            }
        }

        // When observer is null no subscription is made and state stays as set above.
        searcher = observer?.subscribe(
            { response ->
                val items = response.items.takeIf { it.isNotEmpty() }
                if (items != null) {
                    if (isAddLoading) {
                        isMoreLoading.set(false)
                        adapter.removeLoadingLayout()
                        adapter.addSpotList(items)
                        analyticsAddressList.addAll(items)
                    } else {
                        searchStatus.set(SearchStatus.Success)
                        adapter.addAllSpotList(items)
                        analyticsAddressList.clear()
                        analyticsAddressList.addAll(items)
                        navigator?.setSearchResultCount(items.size)
                    }
                } else if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.removeLoadingLayout()
                } else {
                    searchStatus.set(SearchStatus.NoData)
                    errorType.set(SearchErrorType.NO_RESULT)
                    navigator?.setSearchResultCount(0)
                }
            },
            { _ ->
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.updateLoadingLayout(true)
                } else {
                    isMoreLoading.set(false)
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                    navigator?.setSearchResultCount(0)
                }
            },
            Functions.EMPTY_ACTION,
        )
    }
}
