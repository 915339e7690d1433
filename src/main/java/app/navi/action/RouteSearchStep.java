/*
 * Step for any event that resolves a car-app request through the positioning handler; the returned
 * code decides whether the step succeeds. prepareCallback posts onCountdown with the last code
 * stored.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.CarAppRequest;
import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;

public final class RouteSearchStep implements GuidanceStep {
    public final CarAppRequest source;
    /**
     * 0 before any run and after a success, so onCountdown receives 0 in both cases.
     */
    public int resultCode = 0;

    public RouteSearchStep(CarAppRequest source) {
        this.source = source;
    }

    @Override
    public boolean tryExecute(LibraContext context) {
        // Zero from resolve means success and posts onNext. Any other code is kept for
        // prepareCallback.
        resultCode = context.getPositioningHandler().resolve(source);
        if (resultCode == 0) {
            context.postDriverCallback(new LibraContext.DriverCallback() {
                @Override
                public void onDriverReady(RouteEventListener listener) {
                    listener.onNext();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public final boolean isApplicable(GuidanceEvent event) {
        return true;
    }

    @Override
    public void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onCountdown(resultCode);
            }
        });
    }
}
