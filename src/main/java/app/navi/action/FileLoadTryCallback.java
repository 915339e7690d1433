/*
 * Driver callback queued after a successful file load; onDriverReady ignores the listener and
 * signals nothing.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * ファイルロードを試行通知します。
 */
public final class FileLoadTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
