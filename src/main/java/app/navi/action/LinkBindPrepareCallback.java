/*
 * Queued by LinkBindAction.prepareCallback; onDriverReady leaves the listener untouched and
 * signals nothing.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンクのバインド処理請求を準備通知します。
 */
public final class LinkBindPrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
