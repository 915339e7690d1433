/*
 * Driver callback wrapping sudden rain weather info; NormalGuidanceHandler posts it after its base
 * handler runs, and it is forwarded unchanged to the listener's onSuddenRain once the driver is
 * ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.libra.core.LibraContext;

public final class SuddenRainEvent implements LibraContext.DriverCallback {
    public final NTWeatherSuddenRainInfo suddenRain;

    public SuddenRainEvent(NTWeatherSuddenRainInfo nTWeatherSuddenRainInfo) {
        this.suddenRain = nTWeatherSuddenRainInfo;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onSuddenRain(this.suddenRain);
    }
}
