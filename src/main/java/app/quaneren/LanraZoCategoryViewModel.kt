/*
 * Lists the spots of one category for FenvaDexAdapter and forwards the chosen spot to a
 * SpotSelectionListener. Construction picks a searcher for the category and starts its search with
 * two callback objects built on this view model. The adapter reads rows from items through the
 * Navigator overrides. A click records a non-intersection spot as history on the server and tells
 * the listener at once, and onCleared cancels the search and drops the listener.
 */
package app.quaneren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.fenvadex.category.FenvaDexSpotCategory
import app.auto.spots.SpotSearcher
import app.car.parkingspot.ParkingSpotSearcher
import app.mapui.FenvaDexAdapter
import app.category.CategorySpotSearcher
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.DispatchingFunction1
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditSwitchFunction
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch

class LanraZoCategoryViewModel(
    private val category: FenvaDexSpotCategory,
    coord: Coord,
    spotUseCase: SpotUseCase,
    memberUseCase: MemberUseCase,
    private val myDataUseCase: MyDataUseCase,
    var listener: SpotSelectionListener?
) : ViewModel(), FenvaDexAdapter.Navigator {
    val items = ArrayList<Spot>()
    override val itemCount: Int
        get() = items.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * A spot without a name shows as an empty string.
     */
    override fun addressAt(position: Int) = items[position].name ?: ""

    /**
     * Every row gets the same icon, taken from the category.
     */
    override fun itemIdAt(position: Int): Int = category.iconResId

    override fun onClick(position: Int) {
        val spot = items[position]
        // Intersections are not stored in the spot history
        if (!spot.isIntersection()) {
           // Runs in viewModelScope, so the server call is cancelled if the view model is cleared
           // first, and the listener below does not wait for it.
           viewModelScope.launch {
               val spotHistory = spot.toSpotHistory()
               myDataUseCase.addSpotHistoryToServer(spotHistory)
           }
        }
        listener?.onSpotSelected(spot)
    }

    /**
     * Each category maps to its own searcher, and this when must cover every FenvaDexSpotCategory
     * value.
     */
    private val repository: SpotSearcher = when (category) {
        FenvaDexSpotCategory.PARKING -> ParkingSpotSearcher(coord, spotUseCase, memberUseCase)
        FenvaDexSpotCategory.CONVENIENCE -> CategorySpotSearcher(coord, spotUseCase, memberUseCase, CategoryTopType.CONVENIENCE)
        FenvaDexSpotCategory.ROAD_STATION -> CategorySpotSearcher(coord, spotUseCase, memberUseCase, CategoryTopType.ROAD_STATION)
    }
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val resultsLoader = FenvaDexAdapter(this)

    /**
     * Properties initialize in declaration order, so repository, searchStatus and resultsLoader
     * already exist when the search starts here.
     */
    init {
        repository.searchSpots(
            DispatchingFunction1(this, 2)::invoke,
            BiographyEditSwitchFunction(this, 2)::invoke
        )
    }

    override fun onCleared() {
        super.onCleared()
        repository.cancel()
        listener = null
    }
}
