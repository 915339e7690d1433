/*
 * Reacts to a chosen spot by setting it as the destination of the current navigation section,
 * opening a RoutePreviewScreen, and saving the spot to history through the view model's
 * repository. Without a current section it only shows a toast and returns.
 */
package app.bike.car

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import app.brivadex.RoutePreviewScreen
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import io.reactivex.internal.operators.single.SingleObserveOn

class SpotSelectedObserver(
        private val screen: AddressSearchScreen,
        private val carContext: CarContext,
) : Observer<Spot> {

    override fun onChanged(spot: Spot) {
        val carSection = screen.naviApi.currentSection()
        // Nothing after this runs without a section, so no route screen is opened and no history
        // is saved.
        if (carSection == null) {
            CarToast.makeText(carContext, R.string.common_no_current_location, 0).show()
            return
        }
        carSection.setDestinationSpot(spot.toNTRouteSpot())
        screen.getScreenManagerOrNull()?.f(RoutePreviewScreen(carContext, screen.mapApi, screen.naviApi, carSection, screen.kodein))

        // 目的地設定した地点を履歴として保存
        screen.viewModel?.let { navi ->
            val history = spot.toSpotHistory()
            if (!history.name.isNullOrEmpty()) {
                // The subscription is stored in pendingJob so that the view model's onCleared can
                // dispose it; the update is subscribed on the io scheduler and its result is
                // observed on the main thread.
                navi.pendingJob = SingleObserveOn(
                        navi.lanraZoRepository.updateMyData(spotHistoryList = listOf(history)),
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .f(
                                MyDataMergeSuccessConsumer(),
                                MyDataMergeErrorConsumer(),
                        )
            }
        }
    }
}
