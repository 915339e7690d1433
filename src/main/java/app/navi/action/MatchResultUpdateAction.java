package app.navi.action;

import app.carlocation.NavigationSession;
import app.guidance2.GuidanceEvent;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.PositioningDataConverter;
import com.sysazo.libra.core.LibraContext;

/**
 * マップマッチングしたデータを各サービスへ通知します。
 */
public final class MatchResultUpdateAction implements GuidanceStep {
    /**
     * 位置情報です。
     */
    public final NTPositioningResult positioning;

    /**
     * マッチ情報です。
     */
    public final NTRouteMatchResult routeMatch;

    /**
     * {@link MatchResultUpdateAction}を構築します。
     *
     * @param positioning 位置情報
     * @param routeMatch  マッチ情報
     */
    public MatchResultUpdateAction(final NTPositioningResult positioning, final NTRouteMatchResult routeMatch) {
        this.positioning = positioning;
        this.routeMatch = routeMatch;
    }

    /**
     * Both results are stored and passed to the navigator under the session lock. Code that locks the same
     * session sees the new positioning and route match together, never one paired with the other's
     * older value.
     */
    @Override
    public boolean tryExecute(final LibraContext context) {
        final NavigationSession session = context.getNavigationHandler();
        final NTPositioningResult positioning = this.positioning;
        final NTRouteMatchResult routeMatch = this.routeMatch;
        synchronized (session) {
            session.positioningResult = positioning;
            session.routeMatchResult = routeMatch;
            session.controller.updatePosition(PositioningDataConverter.toPositioningData(positioning, routeMatch));
        }
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        // Applicable in every guidance event. tryExecute always succeeds.
        return true;
    }

    /**
     * Nothing is queued for listeners.
     */
    @Override
    public void prepareCallback(final LibraContext context) {

    }
}
