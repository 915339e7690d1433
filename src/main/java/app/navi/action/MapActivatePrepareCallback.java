/*
 * Queued by MapActivateAction.prepareCallback; onDriverReady leaves the listener untouched and
 * signals nothing.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの開始を準備通知します。
 */
public final class MapActivatePrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
