/*
 * Queued after LinkUnbindAction runs on an active link; onDriverReady does nothing with the
 * listener.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンク解除請求を試行通知します。
 */
public final class LinkUnbindTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
