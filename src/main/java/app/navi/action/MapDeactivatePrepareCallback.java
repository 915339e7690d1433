/*
 * Queued by MapDeactivateAction.prepareCallback; onDriverReady leaves the listener untouched and
 * signals nothing.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの停止を準備通知します。
 */
public final class MapDeactivatePrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
