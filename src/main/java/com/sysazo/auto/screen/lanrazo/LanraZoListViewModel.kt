/*
 * Loads the home area and saved spots once, at construction, and keeps them as at most six entries
 * that currentItemList turns into car-screen rows. loadMyData fills resultList inside the
 * navigator's coroutine scope through withLoading. currentItemList reads whatever resultList holds
 * when it is called, so an earlier call shows the no-items message. Tapping a row publishes the
 * spot through onItemSelected and logs an analytics event.
 */
package com.sysazo.auto.screen.lanrazo

import app.analytics.AnalyticsLogger
import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysazo.auto.R
import com.sysazo.auto.ext.getCarIcon
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.value.ContentsResponse
import com.sysazo.value.MyAreaValue
import com.sysazo.value.LanraZoValue
import com.sysazo.value.LanraZoValueList
import com.sysazo.value.SpotValue
import repository.SpotRepository

internal class LanraZoListViewModel(
    private val navigator: LanraZoListNavigator,
    private val repo: SpotRepository
) : ScreenViewModel(navigator) {

    private companion object {
        private const val TAG = "LanraZoListViewModel"
        /**
         * Limits the total row count, home entry included, and is also the limit passed when
         * fetching saved spots.
         */
        private const val MAX_LIST_SIZE = 6
    }

    /**
     * Replaced as a whole on each successful load, and left as it was when loading fails.
     */
    private var resultList: List<SpotValue> = emptyList()

    private val _onItemSelected = MutableLiveData<SpotValue>()
    val onItemSelected: LiveData<SpotValue>
        get() = _onItemSelected

    init {
        loadMyData()
    }

    private fun createPeltaRiaResultItem(carContext: CarContext, spot: SpotValue): Row {
        return Row.Builder()
            .setTitle(
                if (spot.isHomePlace()) {
                    // The home entry is built with an empty name, so its title comes from a string
                    // resource instead.
                    carContext.getString(R.string.my_home)
                } else {
                    spot.name
                }
            )
            .setImage(
                if (spot.isHomePlace()) {
                    carContext.getCarIcon(2131231191)
                } else {
                    carContext.getCarIcon(2131231227)
                }
            )
            .setOnClickListener {
                _onItemSelected.value = spot
                if (spot.isHomePlace()) {
                    AnalyticsLogger.logEvent("AA_Home_Select")
                } else {
                    AnalyticsLogger.logEvent("AA_My_Spot_Select_Spot")
                }
            }
            .build()
    }

    private fun loadMyData() {
        navigator.coroutineScope.withLoading {
            var contents: ContentsResponse<MyAreaValue>? = null
            var mySpots: LanraZoValueList? = null
            // Both fetches share one runCatching, so if either throws, neither result reaches
            // resultList and the failure handler below runs.
            val result = runCatching {
                contents = repo.fetchContents()
                mySpots = repo.fetchMySpots(MAX_LIST_SIZE)
            }.onSuccess {
                resultList = ArrayList<SpotValue>().apply {
                    // With at least one content item, the first item's coordinates become the home
                    // entry and saved spots fill the remaining five slots. For example, one area
                    // and six spots give the home row plus the first five spots.
                    if (!contents?.items.isNullOrEmpty()) {
                        // The home place takes one slot of the list
                        contents?.items?.firstOrNull()?.let {
                            add(SpotValue("", it.areaLat, it.areaLon).apply {
                                enableHomePlace()
                            })
                        }
                        addAll(mySpots?.items?.newestSpots?.map { LanraZoValue.createSpotValue(it) }
                            ?.take(MAX_LIST_SIZE - 1) ?: emptyList())
                    } else {
                        addAll(mySpots?.items?.newestSpots?.map { LanraZoValue.createSpotValue(it) }
                            ?.take(MAX_LIST_SIZE) ?: emptyList())
                    }
                }
            }

            result.onFailure {
                navigator.showSearchError()
            }
        }
    }

    fun currentItemList(context: CarContext): ItemList {
        return ItemList.Builder()
            .setNoItemsMessage(context.getString(R.string.my_no_bookmark))
            .run {
                // Rows are rebuilt on every call in resultList order, so the home entry, when
                // present, comes first.
                resultList.map {
                    createPeltaRiaResultItem(context, it)
                }.forEach {
                    addItem(it)
                }
                build()
            }
    }
}
