/*
 * Loads spot counts for one prefecture and lists them under a row for the whole prefecture. The
 * search starts in init and runs again on the loading-error retry. Its result sets searchStatus
 * and errorType, which the layout observes, and fills the adapter. Tapping a row writes the area
 * into the shared PeltaRiaConditionHolder and then calls one navigator method, chosen by
 * searchFrom. onCleared drops the navigator and the pending request.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city

import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.data.address.toAddress
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchAdapter.CityListItem
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchAdapter.CitySearchAdapterCallBack
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.SpotUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import app.util8.disposeIfNotDisposed

class CitySearchViewModel(
    navigator: CitySearchNavigator?,
    private val spotUseCase: SpotUseCase,
    val searchConditionHolder: PeltaRiaConditionHolder,
    val prefecture: Prefecture
) : ToolbarViewModel(navigator), LoadingRetryCallback {

    /**
     * This is a nullable var so onCleared can null it; a click after clearing then navigates
     * nowhere.
     */
    private var navigator: CitySearchNavigator? = navigator

    /**
     * Kept so that a retry or onCleared can dispose the request that is still running.
     */
    private var addressCountDisposable: Disposable? = null

    /**
     * COMMON_ERROR is only the starting value; it is replaced when the search fails or returns
     * nothing.
     */
    val errorType = ObservableField(SearchErrorType.COMMON_ERROR)

    /**
     * Starts as Loading because init begins the search at once.
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    val adapter = CitySearchAdapter(object : CitySearchAdapterCallBack {
        override fun onClickCity(address: Address) {
            searchConditionHolder.address = address
            searchConditionHolder.prefecture = prefecture
            searchConditionHolder.searchType = 1
            searchConditionHolder.considerDistanceScore = true
            // searchFrom: 0 = free word, 1 = category condition, 2 = category result
            when (searchConditionHolder.searchFrom) {
                // For any searchFrom value other than 0, 1 or 2, the holder is still updated but
                // no navigation happens.
                0 -> this@CitySearchViewModel.navigator?.showFenmeTiaResult()
                1 -> this@CitySearchViewModel.navigator?.showCategorySearchCondition()
                2 -> this@CitySearchViewModel.navigator?.showCategorySearchResult()
            }
        }

        // This does the same as onClickCity, except the address stands for the whole prefecture,
        // built with toAddress.
        override fun onClickPrefecture(prefecture: Prefecture) {
            searchConditionHolder.address = prefecture.toAddress()
            searchConditionHolder.prefecture = prefecture
            searchConditionHolder.searchType = 1
            searchConditionHolder.considerDistanceScore = true
            when (searchConditionHolder.searchFrom) {
                0 -> this@CitySearchViewModel.navigator?.showFenmeTiaResult()
                1 -> this@CitySearchViewModel.navigator?.showCategorySearchCondition()
                2 -> this@CitySearchViewModel.navigator?.showCategorySearchResult()
            }
        }
    })

    init {
        searchSelectedAreaInfo()
    }

    private fun searchSelectedAreaInfo() {
        // Disposes the previous request first, so a retry cannot leave two subscriptions writing
        // the same fields.
        addressCountDisposable.disposeIfNotDisposed()
        val categoryCode = searchConditionHolder.categoryCode
        val cityCodeParam = prefecture.code
        // The prefecture code is the address code, and a null categoryCode is sent as an empty
        // string. Any error sets Failed and NETWORK_ERROR.
        addressCountDisposable = spotUseCase.searchSpotAddressCount(
            addressCode = cityCodeParam,
            word = searchConditionHolder.word,
            category = categoryCode ?: ""
        ).subscribeBy(
            onError = {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            },
            onSuccess = { addressList ->
                addressList.takeIf { it.isNotEmpty() }?.run {
                    val addressItems = mutableListOf<CityListItem>()
                    // The all row's count is the sum of the entry counts; for example, counts 3, 5
                    // and 2 give 10.
                    val all = CityListItem.CityAllItem(prefecture, sumOf { it.count })
                    addressItems.add(all)
                    val section = CityListItem.SectionItem
                    addressItems.add(section)
                    // The final order is the all row, one section row, then the entries in the
                    // order they were returned.
                    val list = map { CityListItem.CitySelectItem(it) }
                    addressItems.addAll(list)
                    adapter.setCityListItem(addressItems)
                    searchStatus.set(SearchStatus.Success)
                } ?: run {
                    // An empty list is reported as NoData with NO_RESULT, which is kept apart from
                    // a network failure.
                    searchStatus.set(SearchStatus.NoData)
                    errorType.set(SearchErrorType.NO_RESULT)
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        // Disposing here stops a late result from updating a cleared view model.
        addressCountDisposable.disposeIfNotDisposed()
    }

    override fun onClickLoadingErrorButton() {
        // Runs the same search again with the holder's current word and category.
        searchSelectedAreaInfo()
    }
}
