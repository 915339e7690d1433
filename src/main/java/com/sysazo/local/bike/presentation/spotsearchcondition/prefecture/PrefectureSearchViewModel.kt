/*
 * Builds the rows of an area-choice screen from a shared search-condition holder and turns a tap
 * on a row into updates to that holder plus navigation. At construction, init fills the adapter
 * with separator rows, the national, current-location and selected-position options chosen by
 * searchFrom, and one row per prefecture, each flagged as selected or not from the holder. Tapping
 * a location option writes coord, searchAreaType and considerDistanceScore, then showResultByCoord
 * clears prefecture and address and picks the next screen from searchFrom. Tapping a prefecture
 * opens city selection instead.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.areasearch.AreaSearchCondition
import com.sysazo.local.bike.data.areasearch.AreaSelectSection
import com.sysazo.local.bike.data.areasearch.CurrentSearchCondition
import com.sysazo.local.bike.data.areasearch.NationalSearchCondition
import com.sysazo.local.bike.data.areasearch.PrefectureSearchCondition
import com.sysazo.local.bike.data.areasearch.SelectedPositionSearchCondition
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import app.map.control.MapController
import app.util8.toCoord

class PrefectureSearchViewModel(
    private var navigator: PrefectureSearchNavigator?,
    private val addressUseCase: AddressUseCase,
    private var searchConditionHolder: PeltaRiaConditionHolder,
    private val mapStateController: MapController
) : ToolbarViewModel(navigator) {

    // searchAreaType: 0 = around the current location, 1 = a chosen position or area
    private fun createScreenDataList(): List<AreaSearchCondition> {
        val screenDataList = mutableListOf<AreaSearchCondition>()
        // Only searchFrom 0 gets the national option and its own leading separator.
        if (searchConditionHolder.searchFrom == 0) {
            screenDataList.add(AreaSelectSection)
            // The national row shows as selected only when no prefecture is set and distance
            // scoring is on.
            screenDataList.add(NationalSearchCondition(searchConditionHolder.prefecture == null && searchConditionHolder.considerDistanceScore))
        }
        screenDataList.add(AreaSelectSection)
        // searchFrom 1 and 2 build the same current-location row; searchFrom 0 gets none.
        if (searchConditionHolder.searchFrom == 1) {
            screenDataList
                .add(CurrentSearchCondition(
                    searchConditionHolder.prefecture == null
                            && searchConditionHolder.coord != null
                            && searchConditionHolder.searchAreaType == 0
                            && !searchConditionHolder.considerDistanceScore)
                )
        }
        if (searchConditionHolder.searchFrom == 2) {
            screenDataList
                .add(CurrentSearchCondition(
                    searchConditionHolder.prefecture == null
                            && searchConditionHolder.coord != null
                            && searchConditionHolder.searchAreaType == 0
                            && !searchConditionHolder.considerDistanceScore)
                )
        }
        // The selected-position row appears only when a coordinate is held that is not the current
        // location.
        if (searchConditionHolder.coord != null && !searchConditionHolder.isCurrentLocation) {
            screenDataList
                .add(SelectedPositionSearchCondition(
                    searchConditionHolder.prefecture == null
                            && searchConditionHolder.coord != null
                            && searchConditionHolder.searchAreaType == 1
                            && !searchConditionHolder.considerDistanceScore)
                )
        }
        screenDataList.add(AreaSelectSection)
        addressUseCase
            .prefectures()
            .map {
                // Selection is matched by name, so with no prefecture in the holder every
                // prefecture row is unselected.
                PrefectureSearchCondition(searchConditionHolder.prefecture?.name == it.name, it)
            }.also { screenDataList.addAll(it) }

        return screenDataList
    }

    val adapter = PrefectureSearchAdapter(object : PrefectureSearchAdapter.PrefectureSearchAdapterCallBack {
        override fun onClickList(condition: AreaSearchCondition) {
            when (condition) {
                is CurrentSearchCondition -> {
                    searchConditionHolder.considerDistanceScore = false
                    // The coordinate is first taken from the spot's location; if source.location
                    // is present, showResultByCoord then overwrites it with that value, otherwise
                    // the holder keeps this value and no navigation happens.
                    searchConditionHolder.coord =
                        mapStateController.selectedSpotInfo?.location?.toCoord()
                    searchConditionHolder.searchAreaType = 0
                    mapStateController
                        .selectedSpotInfo
                        ?.source?.location
                        ?.toCoord()
                        ?.let {
                            showResultByCoord(it)
                        }
                }
                is SelectedPositionSearchCondition -> {
                    searchConditionHolder.considerDistanceScore = false
                    searchConditionHolder.searchAreaType = 1
                    // The map's current center becomes the search point, so the result depends on
                    // where the map is when the row is tapped.
                    searchConditionHolder.coord = mapStateController.getMapCenterLocation().toCoord()
                    searchConditionHolder
                        .coord
                        ?.let {
                            showResultByCoord(it)
                        }
                }
                is PrefectureSearchCondition -> {
                    // Only city selection is opened here; coord and prefecture in the holder stay
                    // as they are, and searchAreaType is set to 1 whether or not a prefecture was
                    // present.
                    condition.prefecture?.let {
                        navigator?.showCitySelect(it)
                    }
                    searchConditionHolder.searchAreaType = 1
                }
                is NationalSearchCondition -> {
                    // National search is marked by distance scoring plus area type 0 and still
                    // needs a coordinate from the selected spot before it navigates.
                    searchConditionHolder.considerDistanceScore = true
                    searchConditionHolder.searchAreaType = 0
                    mapStateController.selectedSpotInfo?.source?.location?.toCoord()?.let {
                        showResultByCoord(it)
                    }
                }
                is AreaSelectSection -> {

                }
            }
        }
    })

    /**
     * Clearing prefecture and address makes the coordinate the only area condition, which is what
     * createScreenDataList reads as a location-based choice.
     */
    private fun showResultByCoord(coord: Coord) {
        searchConditionHolder.coord = coord
        searchConditionHolder.searchType = 0
        searchConditionHolder.prefecture = null
        searchConditionHolder.address = null
        when (searchConditionHolder.searchFrom) {
            0 -> {
                searchConditionHolder.isCurrentLocation = searchConditionHolder.searchAreaType == 0
                navigator?.showFenmeTiaSearchResult()
            }
            1 -> {
                // searchFrom 1 leaves isCurrentLocation unchanged, and a searchFrom outside 0 to 2
                // navigates nowhere.
                navigator?.showCategorySearchCondition()
            }
            2 -> {
                searchConditionHolder.isCurrentLocation = searchConditionHolder.searchAreaType == 0
                navigator?.showCategorySearchResult()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // With the navigator dropped, any later tap reaches only the null-safe navigator calls and
        // does nothing.
        navigator = null
    }

    /**
     * This must follow the adapter property, since initializers run in declaration order and
     * adapter would not yet be assigned otherwise.
     */
    init {
        adapter.setAreaListItem(createScreenDataList())
    }
}
