/*
 * Queued by ResumeRouteAction.prepareCallback; onDriverReady leaves the listener untouched and
 * signals nothing to it.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * ルートシミュレーションを復帰処理します。
 */
public final class ResumeRoutePrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
