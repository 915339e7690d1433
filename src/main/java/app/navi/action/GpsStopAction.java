/*
 * Stops GPS logging as a guidance step, but only when a GPS log handler exists, is enabled and is
 * running; otherwise it returns false and queues nothing. A stop queues GpsStopTryCallback, and
 * prepareCallback queues GpsStopPrepareCallback for any guidance event.
 */
package app.navi.action;

import app.carlocation.GpsLogController;
import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

/**
 * GPS 停止処理です。
 */
public final class GpsStopAction implements GuidanceStep {
    @Override
    public boolean tryExecute(final LibraContext context) {
        if (context.getGpsLogHandler() == null) {
            return false;
        }
        final GpsLogController controller = context.getGpsLogHandler();
        if (!controller.isEnabled()
                || !controller.running) {
            return false;
        }
        context.getGpsLogHandler().stop();
        context.postDriverCallback(new GpsStopTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new GpsStopPrepareCallback());
    }
}
