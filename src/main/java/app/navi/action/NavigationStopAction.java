package app.navi.action;

import app.carlocation.NavigationSession;
import app.carlocation.ServiceLink;
import app.guidance2.GuidanceEvent;
import com.sysazo.components.navi.navigation.a_2;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

/**
 * ナビ終了を知らせます。
 */
public final class NavigationStopAction implements GuidanceStep {
    /**
     * Matching is reset through the session's service link when a session exists. Otherwise
     * NTNvRs6RouteMatchFacade.reset() is called.
     */
    @Override
    public boolean tryExecute(final LibraContext context) {
        final a_2 controller = context.getNavigationHandler().controller;
        final NavigationSession session = controller.J;
        if (session != null) {
            final ServiceLink serviceLink = session.serviceLink;
            // An invalid service skips the reset, but the step still proceeds.
            try {
                serviceLink.binder.getService().getLocation().resetMatching();
            } catch (final LibraServiceInvalidException ignored) {
                // サービスが無効な場合は何もしません。
            }
        } else {
            NTNvRs6RouteMatchFacade.reset();
        }
        // d_4.g() runs in both branches, and the step always returns true.
        controller.d_4.g();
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
