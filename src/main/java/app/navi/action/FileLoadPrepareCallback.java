/*
 * Driver callback queued by FileLoadAction.prepareCallback; its onDriverReady does nothing with
 * the listener.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * ファイルロードを準備通知します。
 */
public final class FileLoadPrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
