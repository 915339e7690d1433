/*
 * Implements SpotListViewModel by forwarding every member unchanged to a SpotListViewModel2 built
 * with a parking-specific SpotListProvider. The provider supplies the searcher, row decorator and
 * icon creator, while loading, selection and refresh state live in the delegate.
 */
package app.car.parkingspot

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.auto.spots.SpotListViewModel
import app.auto.spots.SpotListViewModel2
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

internal class ParkingSpotListViewModel constructor(
    navigator: ParkingMapScreen,
    coord: Coord,
    spotUseCase: SpotUseCase,
    memberUseCase: MemberUseCase,
    lanraZoRepository: LanraZoHistoryRepository,
) : SpotListViewModel {
    /**
     * The same coord goes to both the delegate and the provider, so the screen and the search
     * share one position.
     */
    private val delegate: SpotListViewModel2 =
        SpotListViewModel2(
            navigator,
            coord,
            lanraZoRepository,
            SpotListProvider(coord, spotUseCase, memberUseCase),
        )

    override fun buildItemList(carContext: CarContext): ItemList = delegate.buildItemList(carContext)

    override val isLoading: Boolean
        get() = delegate.isLoading
    override val refreshEvent: LiveData<Unit>
        get() = delegate.refreshEvent
    override val screenLifecycle: MutableLiveData<IntRange>
        get() = delegate.screenLifecycle
    override val spots: List<Spot>
        get() = delegate.spots
    override val selectedSpot: LiveData<Spot>
        get() = delegate.selectedSpot

    override fun selectSpot(spot: Spot) = delegate.selectSpot(spot)

    /**
     * The annotation clears the delegate on ON_DESTROY, but only if this object has been
     * registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onCleared() = delegate.onCleared()
}
