/*
 * Forwards weather updates to the navigation session. For each of the forecast, alert and
 * sudden-rain values that is not null, it launches the matching update action in the scope of the
 * session's service. The three checks are independent, so one run launches between zero and three
 * actions, in the order forecast, alert, sudden rain.
 */
package app.navi.guidance2;

import com.sysazo.components.navi.navigation.NavigationBase;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;

import session.ActionLauncher;
import session.AlertUpdateAction;
import session.ForecastUpdateAction;
import app.carlocation.NavigationSession;
import session.SuddenRainUpdateAction;
import state.GlobalState;

public final class WeatherUpdateTask implements Runnable {
    public final NTWeatherForecastInfo forecast;
    public final NTWeatherAlertInfo alert;
    public final NTWeatherSuddenRainInfo suddenRain;
    public final NavigationBase navigation;

    /**
     * The session is stored under its NavigationBase type. run() casts it back to
     * NavigationSession, which holds because this constructor is the only place the field is set.
     */
    public WeatherUpdateTask(NTWeatherForecastInfo forecast, NavigationSession navigation, NTWeatherAlertInfo alert, NTWeatherSuddenRainInfo suddenRain) {
        this.forecast = forecast;
        this.navigation = navigation;
        this.alert = alert;
        this.suddenRain = suddenRain;
    }

    @Override
    public final void run() {
        final NavigationBase navigation = this.navigation;
        if (this.forecast != null) {
            NavigationSession session = (NavigationSession) navigation;
            GlobalState globalState = GlobalState.instance;
            ActionLauncher.launch(session.service.scope, new ForecastUpdateAction(this.forecast));
        }
        if (this.alert != null) {
            NavigationSession session = (NavigationSession) navigation;
            GlobalState globalState = GlobalState.instance;
            ActionLauncher.launch(session.service.scope, new AlertUpdateAction(this.alert));
        }
        if (this.suddenRain != null) {
            NavigationSession session = (NavigationSession) navigation;
            GlobalState globalState = GlobalState.instance;
            ActionLauncher.launch(session.service.scope, new SuddenRainUpdateAction(this.suddenRain));
        }
    }
}
