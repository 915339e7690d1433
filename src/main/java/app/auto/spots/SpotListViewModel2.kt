/*
 * Holds the state behind the spot list screen: it starts a spot search at construction, keeps the
 * filtered results, and builds the rows shown in the car list. Searching, cancelling and row
 * decoration come from the searcher and itemCreator that delegateProvider supplies. When loading
 * ends, success or failure, the screen is invalidated so it builds again. Choosing a spot writes
 * it to the history repository on a background thread.
 */
package app.auto.spots

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auto.ScreenInvalidator
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

class SpotListViewModel2(
    navigator: BikeScreenComponent,
    private val centerCoord: Coord,
    private val lanraZoRepository: LanraZoHistoryRepository,
    delegateProvider: SpotScreenFactory,
) : SpotListViewModel, SpotSearcher by delegateProvider.searcher, ItemCreator by delegateProvider.itemCreator {

    private val navigator = ScreenInvalidator(navigator)
    override val selectedSpot = MutableLiveData<Spot>()
    internal val navigateTrigger = MutableLiveData<Unit>()
    private val visibleRange = MutableLiveData<IntRange>()
    override val refreshEvent: LiveData<Unit> = navigateTrigger
    override val screenLifecycle: MutableLiveData<IntRange> = visibleRange

    override var spots = emptyList<Spot>()
        private set

    private var loading = true
    private val listIconCreator = delegateProvider.listIconCreator

    init {
        // Success and error both end loading; on error spots stays empty, so the list has no rows
        // and the screen shows its not-found toast.
        searchSpots({ result ->
            // drop spots of category 0805002 and keep at most 6
            spots = result.filterNot { it.categoryCode().startsWith("0805002") }.take(6)
            onFinishLoading()
        }) {
            onFinishLoading()
        }
    }

    private var subscription: io.reactivex.disposables.Disposable? = null
    override val isLoading get() = loading

    override fun buildItemList(carContext: CarContext): ItemList {
        return ItemList.Builder().run {
            setNoItemsMessage(carContext.getString(R.string.auto_search_not_found_2_line))
            // A local copy keeps the visibility listener and the rows on the same list even if
            // spots is reassigned meanwhile.
            val spots = spots
            if (spots.isNotEmpty()) {
                setOnItemsVisibilityChangedListener(VisibleRangeListener(spots, this@SpotListViewModel2))
                spots.mapIndexed { index, spot ->
                    Row.Builder().apply {
                        // Throws IllegalArgumentException if a spot has no name.
                        setTitle(requireNotNull(spot.name))
                        setImage(listIconCreator(carContext, spot, index))
                        setOnClickListener(SpotClickListener(this@SpotListViewModel2, spot))
                    }.let { createItem(it, carContext, spot, centerCoord).build() }
                }.forEach { row ->
                    addItem(row)
                }
            }
            build()
        }
    }

    override fun onCleared() {
        cancel()
        // Disposes the pending history update, if any, when the model is cleared.
        subscription.disposeIfNotDisposed()
        subscription = null
    }

    internal fun onFinishLoading() {
        loading = false
        navigator.invalidateSafely()
    }

    override fun selectSpot(spot: Spot) {
        val spotHistory = spot.toSpotHistory()
        // Spots whose history name is null or empty are not saved and nothing is subscribed.
        if (spotHistory.name.isNullOrEmpty()) return
        // The repository update is subscribed on the io scheduler and its result is delivered on
        // the Android main thread; the disposable is kept so onCleared can dispose it.
        subscription = io.reactivex.internal.operators.single.SingleObserveOn(lanraZoRepository.updateMyData(editSpotHistoryList = listOf(spotHistory)), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(MyDataMergeConsumer(), ErrorConsumer())
    }
}
