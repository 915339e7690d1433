/*
 * Stops active navigation by clearing the navigating flags on the controller and the session,
 * along with the controller's target. When route matching is on, it also resets a route matcher
 * and stops the controller. It then posts onArrive. A call while not navigating returns false and
 * changes no state. prepareCallback posts onPause.
 */
package app.navi.action;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.carlocation.NavigationSession;
import app.carlocation.RouteEventListener;
import app.carlocation.SessionDispatcherHandle;
import app.guidance2.GuidanceEvent;

public final class StopNavigationStep implements GuidanceStep {
    @Override
    public boolean tryExecute(LibraContext context) {
        NavigationSession navigationHandler = context.getNavigationHandler();
        if (!navigationHandler.controller.navigating) {
            return false;
        }
        NavigationController navigationController = context.getNavigationHandler().controller;
        // The flags are cleared before the route-matching reset, so they stay cleared even when
        // that reset's service is not connected.
        navigationController.navigating = false;
        navigationController.setTarget(null);
        navigationHandler.navigating = false;

        if (context.getNavigationHandler().routeMatching) {
            NavigationController controller = context.getNavigationHandler().controller;
            // The controller's own session, not the context's handler, decides which reset
            // applies.
            NavigationSession session = controller.session;
            if (session != null && session.dispatcher != null) {
                SessionDispatcherHandle dispatcher = session.dispatcher;
                // With a session, the service's matcher is reset, and a service that is not
                // connected is ignored. Without a session linked to a service, the static facade is reset instead.
                try {
                    dispatcher.dispatcher.getContext().getPositioningHandler().reset();
                } catch (LibraServiceInvalidException e) {
                    // サービス未接続時は無視する
                }
            } else {
                NTNvRs6RouteMatchFacade.reset();
            }
            // Runs after either reset branch, including after an ignored
            // LibraServiceInvalidException.
            controller.stop();
        }

        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onArrive();
            }
        });
        return true;
    }

    @Override
    public boolean isApplicable(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void prepareCallback(LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(RouteEventListener listener) {
                listener.onPause();
            }
        });
    }
}
