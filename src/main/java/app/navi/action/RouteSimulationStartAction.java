/*
 * Starts guidance on a route search session as a step for the Normal and FollowRoad events, and
 * also starts the route simulation from routePosition when resume is set. resultCode starts at
 * 1004. It becomes 1001 when the session has no route or keeps all routes, and 1002 when starting
 * guidance fails; success leaves it unchanged. prepareCallback passes a callback to context.w()
 * that sends the session and resultCode to the listener's onRouteSwitch.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;
import app.logging.ErrorLog;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.e_2;
import com.sysazo.libra.core.LibraContext;

import java.util.Objects;

/**
 * ルートシミュレーションの開始処理です。
 */
public final class RouteSimulationStartAction implements GuidanceStep {
    /**
     * 駆動する結果コードです。
     */
    public int resultCode = 1004;

    /**
     * セッションです。
     */
    public final RouteSearchSession session;

    /**
     * 開始位置です。
     */
    public NTRoutePosition routePosition;

    /**
     * シミュレーションも開始するかどうかです。
     */
    public boolean resume;

    /**
     * {@link RouteSimulationStartAction}を構築します。
     *
     * @param session セッション
     */
    public RouteSimulationStartAction(final RouteSearchSession session) {
        this.session = session;
    }

    @Override
    public boolean tryExecute(final LibraContext context) {
        // Retained here and released in finally, so each return or throw below still releases the
        // session.
        this.session.retain(this);
        try {
            // A session that keeps all routes is rejected the same way as one with no route.
            if (!this.session.hasRoute() || this.session.keepAll) {
                this.resultCode = 1001;
                return false;
            }
            Objects.toString(this.routePosition);
            final ErrorLog log = ErrorLog.INSTANCE;
            if (!context.g().startGuidance(this.session, this.routePosition)) {
                this.resultCode = 1002;
                return false;
            }

            // With resume set, a failed simulation start throws instead of returning false, after
            // guidance has already started.
            if (this.resume) {
                final e_2 store = this.session.findRoute(this.session.searchIdentifier);
                if (!context.m().start(store, 0, this.routePosition)) {
                    throw new IllegalStateException("Route simulation failed to start.");
                }
                context.A(this.session);
            }
        } finally {
            this.session.release(this);
        }
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return currentEvent == GuidanceEvent.Normal
                || currentEvent == GuidanceEvent.FollowRoad;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.w(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(final RouteEventListener signaler) {
                // resultCode is read when the driver runs this callback, so it reflects the most
                // recent tryExecute.
                signaler.onRouteSwitch(session, resultCode);
            }
        });
    }
}
