/*
 * Step for any event that sets the context's started flag from the positioning handler's
 * permission check for a road type. It refuses walk and bicycle settings, an uninitialized handler
 * and an already started context, in that order. Each refusal leaves its code in errorCode.
 * prepareCallback passes that code, with the road type, to onLevelChange.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.LocationServiceBase;
import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteSearchSettings;
import app.guidance2.GuidanceEvent;

public final class LocationSyncStep implements GuidanceStep {
    public final RoadType source;
    /**
     * Stays 9999 until a refusal sets 1016, 1000 or 1004; a successful run leaves it unchanged.
     */
    public int errorCode = 9999;

    public LocationSyncStep(RoadType source) {
        this.source = source;
    }

    @Override
    public final boolean tryExecute(LibraContext context) {
        RouteSearchSettings searchSettings = context.getServiceConfig();
        if (searchSettings == RouteSearchSettings.WALK || searchSettings == RouteSearchSettings.BICYCLE) {
            this.errorCode = 1016;
            return false;
        }
        LocationServiceBase positioningHandler = context.getPositioningHandler();
        if (!positioningHandler.initialized) {
            this.errorCode = 1000;
            return false;
        }
        if (context.isStarted()) {
            this.errorCode = 1004;
            return false;
        }
        // started takes the permission result, so it can end up false even though tryExecute
        // returns true.
        context.setStarted(context.getPositioningHandler().checkPermission(this.source));
        return true;
    }

    @Override
    public final boolean isApplicable(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onLevelChange(source, errorCode);
            }
        });
    }
}
