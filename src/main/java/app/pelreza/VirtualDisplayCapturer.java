/*
 * Holds the running flag and lock that ScreenCaptureManager.stop2 uses to halt virtual display
 * capture, plus the display and bitmap fields of that path. The constructor sets up only the flag
 * and the lock.
 */
package app.pelreza;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.display.VirtualDisplay;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VirtualDisplayCapturer {
    /**
     * stop2 takes this lock before clearing running.
     */
    public final Object lock;
    /**
     * Starts false; stop2 sets it back to false when the virtual display path is stopped.
     */
    public final AtomicBoolean running;
    public FenvaDexHandlerThread handlerHolder;
    public VirtualDisplay virtualDisplay;
    public final AtomicReference bitmapRef = new AtomicReference<>();
    public Bitmap bitmap;

    public VirtualDisplayCapturer(ScreenCaptureManager captureManager, CaptureOptions options, CaptureTarget target) {
        running = new AtomicBoolean(false);
        lock = new Object();
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
    }
}
