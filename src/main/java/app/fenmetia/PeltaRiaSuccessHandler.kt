/*
 * Success callback for the online spot search. It stores the filtered items on the view model,
 * logs the count and elapsed milliseconds, then ends the initial load and notifies map state.
 */
package app.fenmetia

import android.os.SystemClock
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import timber.log.Timber

class PeltaRiaSuccessHandler(
    val viewModel: FenmeTiaResultViewModel2,
    val searchStartAt: Long,
) : (SpotResponse) -> Unit {

    override fun invoke(response: SpotResponse) {
        // A null item list is treated as empty, which gives zero spots.
        val spots = FenmeTiaResultViewModel2.filterValidSpots(response.items ?: emptyList())
        viewModel.spots = spots
        Timber.tag("FenmeTiaResultViewModel")
        Timber.d(
            "finished the spot search. count=%d elapsed=%dms",
            viewModel.spots.size,
            SystemClock.elapsedRealtime() - searchStartAt,
        )
        viewModel.initialLoad = false
        viewModel.mapStateHelper.notifyChanged()
    }
}
