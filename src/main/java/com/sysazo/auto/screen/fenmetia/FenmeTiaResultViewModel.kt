/*
 * Runs a free-word spot search when constructed and turns the hits into list rows for the result
 * screen. The search runs in the navigator's coroutine scope through withLoading. Its hits are
 * kept in searchedList, which currentItemList reads each time the screen builds a template. If the
 * online search throws and the license is valid, the same input is searched in the offline
 * repository. Outcomes without hits go to the navigator's error methods. Tapping a row publishes
 * the spot on onItemSelected and saves it to the spot history.
 */
package com.sysazo.auto.screen.fenmetia

import history.SpotHistoryHelper
import history.SpotHistoryStore
import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysazo.auto.ext.getCarIcon
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.infra.offline.OfflineDataRepository
import com.sysazo.value.SpotCategoryValue
import com.sysazo.value.SpotValue
import repository.SpotRepository
import app.analytics.AnalyticsLogger
import license.LicenseManager

/**
 * フリーワード結果を表示するViewModel
 */
class FenmeTiaResultViewModel(
    inputWord: String,
    private val navigator: FenmeTiaResultNavigator,
    private val manager: AutoManager,
    private val repo: SpotRepository,
    private val historyHelper: SpotHistoryHelper,
    private val offlineRepo: OfflineDataRepository
) : ScreenViewModel(navigator) {

    private val _onItemSelected = MutableLiveData<SpotValue>()
    val onItemSelected: LiveData<SpotValue> = _onItemSelected

    /**
     * Stays empty until a search returns hits; while empty, the item list shows only its no-items
     * message.
     */
    private var searchedList: List<SpotValue> = emptyList()

    init {
        // Runs from init, so the navigator's coroutineScope must already be usable when this view
        // model is built.
        searchSpot(inputWord)
    }

    /**
     * requireNotNull throws if the spot has no name or no address name.
     */
    private fun createPeltaRiaResultItem(context: CarContext, spot: SpotValue): Row {
        return Row.Builder()
            .setTitle(requireNotNull(spot.name))
            .addText(requireNotNull(spot.addressName))
            .setImage(context.getCarIcon(SpotCategoryValue.getCategoryIcon(context, spot.categories)))
            .setOnClickListener {
                // 検索結果タップで目的地画面に遷移
                _onItemSelected.value = spot
                // The history entry is written after the spot has been handed to the observer.
                SpotHistoryStore.saveHistory(historyHelper.readableDatabase, spot)
                AnalyticsLogger.logEvent("AA_Search_Fenmetia_Select_Result_Spot")
            }.build()
    }

    private fun searchSpot(input: String) {
        navigator.coroutineScope.withLoading {
            runCatching {
                repo.searchSpots(input, MAX_LIST_SIZE)
            }.onSuccess { spots ->
                if (!spots.isNullOrEmpty()) {
                    // Only the spot of each result is kept; MAX_LIST_SIZE, 6, is passed as the
                    // requested count.
                    searchedList = spots.map { it.spot }
                } else {
                    navigator.showNoHitError()
                }
            }.onFailure {
                if (LicenseManager.getInstance().isValid) {
                    // The fallback to offline data applies only when the online call threw, not
                    // when it returned no hits.
                    val res = offlineRepo.searchOffline(input, null, 0, MAX_LIST_SIZE)
                    val spots = res?.items

                    // A null result or null items counts as a failure, while an empty list counts
                    // as no hits.
                    if (spots != null && spots.isNotEmpty()) {
                        searchedList = spots.map { it.spot }
                    } else if (spots != null && spots.isEmpty()) {
                        navigator.showNoHitError()
                    } else {
                        navigator.showSearchError()
                    }
                } else {
                    navigator.showSearchError()
                }
            }
        }
    }

    fun currentItemList(context: CarContext): ItemList {
        return ItemList.Builder()
            .setNoItemsMessage(context.getString(R.string.fenmetia_no_hit_primary_text))
            .apply {
                // Rows are rebuilt on every call, so each template gets new click listeners over
                // the current list.
                searchedList.map {
                    createPeltaRiaResultItem(context = context, spot = it)
                }.forEach(::addItem)
            }.build()
    }

    private companion object {
        // 画面に表示する最大件数
        private const val MAX_LIST_SIZE = 6
        private const val TAG = "FenmeTiaResultViewModel"
    }
}
