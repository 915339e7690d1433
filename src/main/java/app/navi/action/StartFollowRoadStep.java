package app.navi.action;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.libra.core.LibraContext;

import app.carlocation.NaviArguments;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteSearchSettings;
import app.guidance2.GuidanceEvent;

/**
 * Starts follow-road navigation with the search settings the arguments carry.
 */
public final class StartFollowRoadStep implements GuidanceStep {
    public final NaviArguments source;
    /**
     * Stays 0 unless tryExecute refuses the step; prepareCallback reports whatever value it holds.
     */
    public int errorCode;

    public StartFollowRoadStep(NaviArguments arguments) {
        this.source = arguments;
    }

    @Override
    public boolean tryExecute(LibraContext context) {
        RouteSearchSettings searchSettings = context.getServiceConfig();
        // The service mode is checked before the navigating flag, so walk and bicycle always yield
        // 1016.
        if (searchSettings == RouteSearchSettings.WALK || searchSettings == RouteSearchSettings.BICYCLE) {
            this.errorCode = 1016;
            return false;
        }
        if (context.getNavigationHandler().controller.navigating) {
            this.errorCode = 1004;
            return false;
        }
        NavigationController controller = context.getNavigationHandler().controller;
        // The flag is set and the target installed before the listener is told that the navigation goes on without a
        // route (onProgress, as a resumed navigation: the map then follows the road). The guidance state stays as it
        // was (no follow-road guidance is built without the engine), so the rider's fixes keep coming as positions.
        controller.navigating = true;
        controller.setTarget(source.routeSearchSettings);
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onProgress(-1);
            }
        });
        return true;
    }

    @Override
    public boolean isApplicable(GuidanceEvent event) {
        return true;
    }

    @Override
    public void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onAngle(errorCode);
            }
        });
    }
}
