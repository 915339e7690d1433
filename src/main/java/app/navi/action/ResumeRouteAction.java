package app.navi.action;

import app.guidance2.GuidanceEvent;
import app.routesearch.RouteSearchSession;
import com.sysazo.libra.core.LibraContext;

/**
 * ルートシミュレーションを復帰処理します。
 */
public final class ResumeRouteAction implements GuidanceStep {
    /**
     * モードです。
     */
    public final int mode;

    /**
     * {@link ResumeRouteAction}を構築します。
     *
     * @param mode モード
     */
    public ResumeRouteAction(final int mode) {
        this.mode = mode;
    }

    /**
     * Resumes only when isSecondaryBound() holds, the simulation has started, and context.getSecondaryCallback() has a route for its
     * own searchIdentifier. Any unmet condition returns false without queuing a callback.
     */
    @Override
    public boolean tryExecute(final LibraContext context) {
        if (!context.isSecondaryBound()) {
            return false;
        }
        if (!context.getRouteSimulationHandler().isActive()) {
            return false;
        }
        final RouteSearchSession session = context.getSecondaryCallback();
        if (session == null
                || session.findRoute(session.searchIdentifier) == null) {
            return false;
        }
        if (!context.getRouteSimulationHandler().resume(this.mode)) {
            return false;
        }
        // Queued only after resume(mode) succeeds.
        context.postDriverCallback(new ResumeRouteTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new ResumeRoutePrepareCallback());
    }
}
