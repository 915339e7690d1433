/*
 * Holds a route search session as a step that applies only to the Normal and FollowRoad events. It
 * starts guidance on the session through context.g() when the session keeps all routes, has a
 * route and context.g().controller.n is true. prepareCallback destroys the session instead of
 * queuing a callback.
 */
package app.navi.action;

import app.guidance2.GuidanceEvent;
import app.routesearch.RouteSearchSession;
import com.sysazo.libra.core.LibraContext;

/**
 * ルーティング情報を解放します。
 */
public final class RouteReleaseAction implements GuidanceStep {
    /**
     * セッションです。
     */
    public final RouteSearchSession session;

    /**
     * {@link RouteReleaseAction}を構築します。
     *
     * @param session セッション
     */
    public RouteReleaseAction(final RouteSearchSession session) {
        this.session = session;
    }

    @Override
    public boolean tryExecute(LibraContext context) {
        // The session is retained for the checks and released in finally, so an early return or an
        // exception still releases it.
        this.session.retain(this);
        try {
            if (this.session.keepAll
                    && this.session.hasRoute()
                    && context.g().controller.n
                    && context.g().startGuidance(this.session, null)) {
                return true;
            }
        } finally {
            this.session.release(this);
        }
        return false;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return currentEvent == GuidanceEvent.Normal
                || currentEvent == GuidanceEvent.FollowRoad;
    }

    @Override
    public void prepareCallback(LibraContext context) {
        this.session.destroy();
    }
}
