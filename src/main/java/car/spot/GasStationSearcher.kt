package car.spot

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import io.reactivex.disposables.CompositeDisposable

/**
 * Finds the gas stations around [coord] for the FenvaDex gasoline list: the spot search's gas
 * stations within its default radius, of any brand.
 */
class GasStationSearcher(
    private val coord: Coord,
    private val categoryUseCase: CategoryUseCase,
    private val spotUseCase: SpotUseCase,
) {
    private val disposables = CompositeDisposable()

    /** Starts the search; [onSuccess] gets the stations, [onError] any failure. */
    fun search(onSuccess: (List<Spot>) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(
            spotUseCase.searchGasStationListAtCoord(coord, null)
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    /** Drops a search still running, so its result reaches no one. */
    fun dispose() {
        disposables.clear()
    }
}
