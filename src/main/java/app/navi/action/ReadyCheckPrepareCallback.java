/*
 * Passed to context.w() by ReadyCheckAction.prepareCallback; onDriverReady ignores the listener
 * and signals nothing.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * 実行可能かの確認要求を準備通知します。
 */
public final class ReadyCheckPrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
