/*
 * Passed to context.w() after both readiness checks pass; onDriverReady does nothing with the
 * listener.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * 実行可能かの確認要求を試行通知します。
 */
public final class ReadyCheckTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
