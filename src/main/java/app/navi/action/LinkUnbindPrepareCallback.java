/*
 * Queued by LinkUnbindAction.prepareCallback; onDriverReady ignores the listener and signals
 * nothing to it.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンク解除請求を準備通知します。
 */
public final class LinkUnbindPrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
