/*
 * Adapts SpotListViewModel onto a SpotListViewModel2 that is configured with a category search
 * provider. Every member only forwards to that inner object, so loading state, visible range,
 * selection and the spot list all live there, and this class keeps no state of its own.
 */
package app.category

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
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

class CategorySearchViewModel(
    navigator: RouteThresholds,
    coord: Coord,
    spotUseCase: SpotUseCase,
    lanraZoRepository: LanraZoHistoryRepository,
    memberUseCase: MemberUseCase,
    categoryCode: CategoryTopType,
) : SpotListViewModel {

    /**
     * The same coord goes to both the inner object and the provider, so the list and the search
     * share one centre.
     */
    private val presenter =
        SpotListViewModel2(
            navigator, coord, lanraZoRepository,
            CategorySearchProvider(coord, spotUseCase, memberUseCase, categoryCode),
        )

    /**
     * Runs on the lifecycle ON_DESTROY event as well as on a direct onCleared call; in both cases
     * cleanup is left to the inner object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onCleared() {
        presenter.onCleared()
    }

    override fun buildItemList(carContext: CarContext): ItemList = presenter.buildItemList(carContext)

    /**
     * Exposed under a different name from the inner property, visibleRange; refreshEvent below
     * maps to navigateTrigger in the same way.
     */
    override val screenLifecycle: MutableLiveData
        get() = presenter.visibleRange

    override val isLoading: Boolean
        get() = presenter.loading

    override val refreshEvent: LiveData<Unit>
        get() = presenter.navigateTrigger

    override fun selectSpot(spot: Spot) {
        presenter.selectSpot(spot)
    }

    override val spots: List<Spot>
        get() = presenter.spots

    override val selectedSpot: LiveData<Spot>
        get() = presenter.selectedSpot

}
