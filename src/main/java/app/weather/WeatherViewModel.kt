/*
 * Relays map controls (zoom, direction, dismiss and rainfall visibility) from the view to the
 * layout listener. It also fetches rainfall for the current location in onStop2. Every relay does
 * nothing while listener is null. A new rainfall request first disposes the earlier subscription,
 * so at most one is live at a time. Results and errors go to handlers built around this view
 * model.
 */
package app.weather

import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseSwitchConsumer
import com.sysazo.local.bike.presentation.routesearch.result.RainfallIntensityHandler
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapCallbackWrapper
import com.sysazo.local.bike.usecase.WeatherUseCase
import io.reactivex.disposables.Disposable
import layout.navi.AbstractLayoutViewModel
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2
import app.navi.map.TelriRoPresenter
import app.rainfall.RainfallListener
import app.util8.disposeIfNotDisposed
import app.util8.toCoord

class WeatherViewModel(presenter: TelriRoPresenter?, val weatherUseCase: WeatherUseCase) :
    AbstractLayoutViewModel(presenter),
    MapDirectionListener,
    ZoomController2,
    RainfallListener,
    MapDismissListener {
    /**
     * Holds the live rainfall subscription so the next request can dispose it.
     */
    var rainfallDisposable: Disposable? = null

    val rainfallVisible = ObservableBoolean(false)

    var isLoading = false

    /**
     * The bound flag is set before notifying the listener, so the view updates even when no
     * listener is attached.
     */
    fun setRainfallVisible(value: Boolean) {
        rainfallVisible.set(value)
        listener?.updateRainfallVisible(value)
    }

    override fun onDismiss() {
        listener?.dismissMap()
    }

    override fun zoomIn() {
        listener?.zoomIn()
    }

    override fun zoomOut() {
        listener?.zoomOut()
    }

    override fun changeMapDirection(direction: MapDirection) {
        listener?.changeMapDirection(direction)
    }

    override fun onStop2() {
        // While isLoading is true, the fetch is skipped and any running subscription is left
        // untouched.
        if (isLoading) {
            return
        }
        // If the listener, its location or the converted coordinate is null, nothing happens and
        // the previous subscription stays active.
        listener?.currentLocation()?.location?.toCoord()?.let {
            // Disposing before replacing the reference stops an older response from reaching the
            // handlers after a newer request starts.
            rainfallDisposable.disposeIfNotDisposed()
            // Requests rainfall for a one-element list holding the current coordinate. Results go
            // to RainfallIntensityHandler and errors to FeatureCourseSwitchConsumer.
            rainfallDisposable = weatherUseCase
                .getWeatherRainfall(listOf(it))
                .subscribe(
                    RainfallIntensityHandler(this, 2)::invoke,
                    FeatureCourseSwitchConsumer(TrafficMapCallbackWrapper(this, 2), 1)
                )
        }
    }

    companion object {
    }

}
