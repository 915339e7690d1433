/*
 * Driver callback wrapping weather alert info; NormalGuidanceHandler posts it after its base
 * handler runs, and it is forwarded unchanged to the listener's onWeatherAlert once the driver is
 * ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.libra.core.LibraContext;

public final class WeatherAlertEvent implements LibraContext.DriverCallback {
    public final NTWeatherAlertInfo alert;

    public WeatherAlertEvent(NTWeatherAlertInfo nTWeatherAlertInfo) {
        this.alert = nTWeatherAlertInfo;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onWeatherAlert(this.alert);
    }
}
