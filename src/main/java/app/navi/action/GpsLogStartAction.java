/*
 * Starts GPS logging as a guidance step and records why it could not. The code is 1016 with no GPS
 * log handler, 1015 when logging is disabled, and 1004 when logging is already running. On success
 * it drops any pending request, marks the controller running, enables the writer and starts
 * writing if it is not already writing, then queues a GpsLogStartCallback. prepareCallback queues
 * a callback that passes resultCode to the listener's onSignal.
 */
package app.navi.action;

import app.carlocation.GpsLogController;
import app.carlocation.RouteEventListener;
import app.guidance2.GuidanceEvent;
import app.jaltator.GpsLogWriter;
import com.sysazo.libra.core.LibraContext;

/**
 * GPS ログの開始処理です。
 */
public final class GpsLogStartAction implements GuidanceStep {
    /**
     * 駆動時の結果コードです。
     */
    public int resultCode;

    @Override
    public boolean tryExecute(final LibraContext context) {
        // The checks run in order, so a missing handler gives 1016 before any other code is
        // considered.
        if (context.getGpsLogHandler() == null) {
            this.resultCode = 1016;
            return false;
        }
        if (!context.getGpsLogHandler().isEnabled()) {
            this.resultCode = 1015;
            return false;
        }
        final GpsLogController current = context.getGpsLogHandler();
        if (current.isEnabled()
                && current.running) {
            this.resultCode = 1004;
            return false;
        }

        final GpsLogController controller = context.getGpsLogHandler();
        if (controller.isEnabled()) {
            if (controller.pendingRequest != null) {
                controller.pendingRequest = null;
            }
            if (!controller.running) {
                controller.running = true;
                final GpsLogWriter writer = controller.writer;
                if (!writer.enabled) {
                    writer.enabled = true;
                    if (!writer.isWriting()) {
                        writer.startWriting();
                    }
                }
            }
        }
        context.postDriverCallback(new GpsLogStartCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new LibraContext.DriverCallback() {
            @Override
            public void onDriverReady(final RouteEventListener signaler) {
                // resultCode is read when the callback runs, not when it is queued; it starts at
                // 0, and a successful try leaves any earlier code in place.
                signaler.onSignal(resultCode);
            }
        });
    }
}
