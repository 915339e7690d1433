/*
 * Driver callback wrapping weather forecast info; NormalGuidanceHandler posts it after its base
 * handler runs, and it is forwarded unchanged to the listener's onWeatherForecast once the driver
 * is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.libra.core.LibraContext;

public final class WeatherForecastEvent implements LibraContext.DriverCallback {
    public final NTWeatherForecastInfo forecast;

    public WeatherForecastEvent(NTWeatherForecastInfo nTWeatherForecastInfo) {
        this.forecast = nTWeatherForecastInfo;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onWeatherForecast(this.forecast);
    }
}
