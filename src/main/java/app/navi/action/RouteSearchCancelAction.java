package app.navi.action;

import app.guidance2.GuidanceEvent;
import logging.ErrorLog;
import com.sysazo.components.routesearch.search.AbortRunnable;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

/**
 * サーチ処理の停止です。
 */
public final class RouteSearchCancelAction implements GuidanceStep {
    /**
     * 中断ルート探索です。
     */
    public final AbortRunnable search;

    /**
     * {@link RouteSearchCancelAction}を構築します。
     *
     * @param search 中断ルート探索
     */
    public RouteSearchCancelAction(final AbortRunnable search) {
        this.search = search;
    }

    @Override
    public boolean tryExecute(final LibraContext context) {
        // The abort runs only after cancelSearch accepts the search. An invalid service is
        // swallowed and reported as false.
        final AbortRunnable search = this.search;
        try {
            if (context.getNavigationHandler().cancelSearch(search)) {
                search.run();
                return true;
            }
        } catch (final LibraServiceInvalidException ignored) {
        }
        return false;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        // Applicable only in GuideRoad.
        return currentEvent == GuidanceEvent.GuideRoad;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        final ErrorLog log = ErrorLog.INSTANCE;
        // Runs the abort without cancelSearch and queues no listener callback.
        this.search.run();
    }
}
