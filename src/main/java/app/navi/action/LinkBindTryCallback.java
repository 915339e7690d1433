/*
 * Queued after a successful bind; onDriverReady does nothing with the listener it is given.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンクのバインド処理請求を試行通知します。
 */
public final class LinkBindTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
