/*
 * Shared callback that casts both its target and its value according to kind. Each caller must
 * pair them correctly, or a ClassCastException follows.
 */
package app.fenmetia

import androidx.car.app.CarToast
import app.auto.GoHomeNotRegisteredScreen
import app.car.util.getScreenManagerOrNull
import app.lanrazo.NavigationError
import app.reroute.HomeRouteScreen
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

// Kind 0 receives the offline search result of a FenmeTiaResultViewModel2;
// any other kind receives the error raised while a HomeRouteScreen loads the home spot.
class SearchResultCallback(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as FenmeTiaResultViewModel2
                @Suppress("UNCHECKED_CAST")
                val spots = value as List<Spot>
                Timber.tag("FenmeTiaResultViewModel")
                Timber.d("finished the offline spot search. count=%d", spots.size)
                // Offline results pass through the same filterValidSpots step as online results
                // before the loading flag is cleared.
                viewModel.spots = FenmeTiaResultViewModel2.filterValidSpots(spots)
                viewModel.initialLoad = false
                viewModel.mapStateHelper.notifyChanged()
            }
            else -> {
                val screen = target as HomeRouteScreen
                val error = value as Throwable
                val carContext = screen.carContext
                // A NavigationError is looked for inside a CompositeException first, taking the
                // last match; otherwise the error itself is used. For example, a composite of an
                // IOException and a NavigationError yields that NavigationError.
                val navigationError = (error as? CompositeException)?.exceptions
                    ?.filterIsInstance<NavigationError>()
                    ?.lastOrNull()
                    ?: error as? NavigationError
                // Only the HomeAreaNotFoundReason pushes GoHomeNotRegisteredScreen. Every other
                // failure, including a missing NavigationError, is logged and shown as a short
                // loading-error toast.
                if (navigationError?.reason is NavigationError.Reason.HomeAreaNotFoundReason) {
                    screen.getScreenManagerOrNull()?.push(GoHomeNotRegisteredScreen(carContext))
                } else {
                    Timber.e(error, "failed to get my home.")
                    CarToast.makeText(carContext, R.string.loading_error, 0).show()
                }
            }
        }
    }
}
