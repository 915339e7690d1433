package app.navi.action;

import app.carlocation.NavigationSession;
import app.carlocation.SessionDispatcherHandle;
import app.guidance2.GuidanceEvent;
import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

/**
 * ナビ終了を知らせます。
 */
public final class NavigationStopAction implements GuidanceStep {
    /**
     * Matching is reset through the session's service link when the session is linked to a service. Otherwise
     * NTNvRs6RouteMatchFacade.reset() is called.
     */
    @Override
    public boolean tryExecute(final LibraContext context) {
        final NavigationController controller = context.getNavigationHandler().controller;
        final NavigationSession session = controller.session;
        if (session != null && session.dispatcher != null) {
            final SessionDispatcherHandle dispatcher = session.dispatcher;
            // An invalid service skips the reset, but the step still proceeds.
            try {
                dispatcher.dispatcher.getContext().getPositioningHandler().reset();
            } catch (final LibraServiceInvalidException ignored) {
                // サービスが無効な場合は何もしません。
            }
        } else {
            NTNvRs6RouteMatchFacade.reset();
        }
        // resetMatch() runs in both branches, and the step always returns true.
        controller.resetMatch();
        // The route's guidance ends, paused or not, as the rider stopped it (1006): the guided route's state leaves for
        // the normal one and tells its listeners the end, which the map answers as at the goal.
        context.getNavigationHandler().paused = false;
        context.getStateHandler().getCurrentState().onProgressUpdate(1006);
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        // Applicable only in GuideRoad or GuidePause.
        return currentEvent == GuidanceEvent.GuideRoad
                || currentEvent == GuidanceEvent.GuidePause;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new NavigationStopCallback());
    }
}
