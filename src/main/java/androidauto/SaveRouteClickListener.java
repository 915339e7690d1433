/*
 * Handles a tap on a saved route by logging an analytics event and then taking one of two paths. A
 * route with no S3 location gets the navigator's route error. Any other route starts a
 * FetchRouteDetailJob through the presenter's loading launcher, in the navigator's route scope.
 */
package androidauto;

import androidx.car.app.model.OnClickListener;

import app.analytics.AnalyticsLogger;

import com.sysazo.local.bike.data.my.MyRoute;

import kotlin.text.StringsKt;

public final class SaveRouteClickListener implements OnClickListener {

    public final MyRoutePresenter state;
    public final MyRoute route;

    public SaveRouteClickListener(MyRoutePresenter state, MyRoute route) {
        this.state = state;
        this.route = route;
    }

    @Override
    public final void onClick() {
        MyRoutePresenter presenter = state;
        RouteActions action = presenter.navigator;
        AnalyticsLogger.logSelectContent("AndroidAuto", "保存ルート_ルート選択");
        MyRoute route = this.route;
        // isBlank is true for an empty or whitespace-only location, so a location of only spaces
        // also takes the error path.
        if (StringsKt.isBlank(route.getS3Location())) {
            action.showRouteError();
        } else {
            MyRoutePresenter.launchWithLoading(presenter, action.getRouteState(), new FetchRouteDetailJob(presenter, route, null));
        }
    }
}
