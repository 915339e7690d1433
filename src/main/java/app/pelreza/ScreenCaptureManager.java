/*
 * Coordinates screen capture for a connected client. readScreenInfo turns the client's bundle into
 * a validated screen description and derives a density from it. start2 sizes both capture surfaces
 * from that description and starts the view-based path. stop2 halts whichever path captureMode
 * selects and resets per-frame state. sendFrameUpdate marks a frame id as pending and forwards its
 * coordinates to the bound service. start2 and stop2 both require the capturing flag and throw
 * otherwise.
 */
package app.pelreza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Size;

import com.bosch.myspin.serversdk.service.client.FrameDataFailureTask;
import com.bosch.myspin.serversdk.service.client.FenvaDexCallSender;
import com.bosch.myspin.serversdk.utils.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

import u9.CompressionHelper;

public final class ScreenCaptureManager implements ScreenCapturer {

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public CaptureCallback clientConnection;

    public FrameSink frameSink;

    /**
     * Frame id to Boolean; sendFrameUpdate stores FALSE for each id it sends, and stop2 clears the
     * map.
     */
    public final ConcurrentHashMap flags = new ConcurrentHashMap<>();

    /**
     * Set to 1 by start2; stop2 treats 1 as the view path and any other value as the virtual
     * display path.
     */
    public int captureMode;

    public FenvaDexHandlerThread handlerThread;

    /**
     * Divisor factor in the density formula of readScreenInfo.
     */
    public final float scale = 1.5f;

    public volatile boolean running;

    public boolean connected, capturing;
    public final Object stateLock = new Object();
    public final Object captureLock = new Object();
    public final AtomicReference surfaceRef1 = new AtomicReference<>();
    public final AtomicReference surfaceRef2 = new AtomicReference<>();

    public InternalFenvaDexScreen screenInfo;
    public DisplayMetrics displayMetrics;

    public ViewCapturer viewCapturer;
    public VirtualDisplayCapturer virtualDisplayCapturer;

    public CompressionHelper compressionHelper;

    public Paint paint;

    public SharedMemoryBuffer sharedBuffer;

    /**
     * Maps 2 to RGB_565 and both 3 and 4 to ARGB_8888. Any other value is logged as a warning and
     * falls back to RGB_565 rather than failing.
     */
    public static Bitmap.Config toBitmapConfig(int pixelFormat) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
        switch(pixelFormat) {
            case 2:
                return config;
            case 3:
            case 4:
                return Bitmap.Config.ARGB_8888;
            default:
                String message = "ScreenCaptureManager/Unknown pixel format: " + pixelFormat;
                Logger.warn(Logger.LogCategory.ScreenCapturing, message);
                return config;
        }
    }

    /**
     * Returns the canvas of the second surface; surfaceRef2 must already be set, as start2 also
     * requires.
     */
    public final Canvas getCanvas() {
        return ((CaptureSurface) surfaceRef2.get()).canvas;
    }

    public final InternalFenvaDexScreen readScreenInfo(BundleHolder holder) {
        BaseBundle bundle = holder.bundle;
        int screenHeight = bundle.getInt("com.bosch.myspin.clientdata.KEY_SCREEN_HEIGHT", 0);
        int screenWidth = bundle.getInt("com.bosch.myspin.clientdata.KEY_SCREEN_WIDTH", 0);
        int physicalHeight = bundle.getInt("com.bosch.myspin.clientdata.KEY_PHYSICAL_HEIGHT", 0);
        int physicalWidth = bundle.getInt("com.bosch.myspin.clientdata.KEY_PHYSICAL_WIDTH", 0);
        // These keys use getInt without a default, so a missing key yields 0 and fails the
        // positivity check below.
        int compressionSupported = bundle.getInt("com.bosch.myspin.clientdata.KEY_COMPRESSION_SUPPORTED");
        int compressionOverride = bundle.getInt("com.bosch.myspin.clientdata.KEY_COMPRESSION_OVERRIDE");
        int compressionType = bundle.getInt("com.bosch.myspin.clientdata.KEY_COMPRESSIONTYPE");
        int pixelFormat = bundle.getInt("com.bosch.myspin.clientdata.KEY_PIXELFORMAT");
        int pixelEndianness = bundle.getInt("com.bosch.myspin.clientdata.KEY_PIXELENDIANESS");
        int screenId = bundle.getInt("com.bosch.myspin.clientdata.KEY_SCREEN_ID", 0);
        // A missing row count stays -1 and fails the rowCount > 0 check.
        int rowCount = bundle.getInt("com.bosch.myspin.clientdata.KEY_ROW_COUNT", -1);
        // density relative to a reference screen height of 424 pixels
        float density = displayMetrics.density / (scale * (screenHeight / 424.0F));
        InternalFenvaDexScreen screen = new InternalFenvaDexScreen();
        screen.id = -1;
        screen.rowCount = -1;
        screen.density = -1.0F;
        screen.id = screenId;
        screen.screenResolution = new Size(screenWidth, screenHeight);
        screen.physicalSize = new Size(physicalWidth, physicalHeight);
        screen.pixelEndianness = pixelEndianness;
        screen.pixelFormat = pixelFormat;
        screen.rowCount = rowCount;
        // The compression type that is checked and stored is the resolved one, not the raw bundle
        // value.
        compressionType = CompressionHelper.resolveCompressionType(compressionSupported, compressionOverride, compressionType);
        screen.selectedCompressionType = compressionType;
        screen.density = density;
        // Every field must be positive (id may be 0) or the whole bundle is rejected with an
        // exception, so callers never get a partly filled screen.
        if (screen.id >= 0 && screen.screenResolution != null && screen.physicalSize != null && screen.rowCount > 0 && density > 0.0F && screen.pixelFormat > 0 && screen.pixelEndianness > 0 && compressionType > 0) {
            return screen;
        } else {
            throw new IllegalArgumentException("InternalFenvaDexScreen does not contain all needed information");
        }
    }

    public final void sendFrameUpdate(int x, int y, int id) {
        // The id is recorded as pending before sending, even when the client turns out not to be
        // bound.
        flags.put(id, Boolean.FALSE);
        FenvaDexCallSender sender = (FenvaDexCallSender) frameSink;
        // When the client is unbound or has no service, the update is dropped without notice.
        if (sender.client.bound) {
            try {
                if (sender.client.service != null) {
                    sender.client.service.onFrameUpdate(x, y, id);
                    // Returns right after a successful send so the failure path is reached only
                    // through RemoteException.
                    return;
                }
            } catch (RemoteException e) {
                // a failed remote call is reported on the client's handler
                sender.client.mainHandler.post(new FrameDataFailureTask(sender, e));
            }
        }
    }

    public final void start2() {
        Logger.LogCategory category = Logger.LogCategory.ScreenCapturing;
        Logger.debug(category, "ScreenCaptureManager/start with type: ".concat("ACTIVITY"));
        if (!capturing) {
            throw new IllegalStateException("ScreenCaptureManager/start: not connected");
        } else {
            // The lock keeps the surface check and both configure calls together, so both surfaces
            // are sized identically.
            synchronized(captureLock) {
                if (surfaceRef1.get() == null || surfaceRef2.get() == null) {
                    throw new IllegalStateException("ScreenCaptureManager/start: no attributes");
                } else {
                    captureMode = 1;
                    // Example: a 800x480 screen with density 2.0 yields 1600x960 surfaces; the
                    // casts below truncate fractions.
                    float width = (float) screenInfo.screenResolution.getWidth() * this.screenInfo.density;
                    float height = (float) this.screenInfo.screenResolution.getHeight() * this.screenInfo.density;
                    int scaledWidth = (int) width;
                    int scaledHeight = (int) height;
                    ((CaptureSurface) surfaceRef1.get()).configure(scaledWidth, scaledHeight, displayMetrics.densityDpi);
                    ((CaptureSurface) surfaceRef2.get()).configure(scaledWidth, scaledHeight, displayMetrics.densityDpi);
                    ViewCapturer viewCapturer = this.viewCapturer;
                    Logger.debug(category, "ViewCapturer/ start()");
                    // Marking the capturer dirty requests a full redraw; it is drawn immediately
                    // only if it is already capturing.
                    viewCapturer.dirty = true;
                    if (viewCapturer.capturing) {
                        viewCapturer.drawFrame();
                    }
                }
            }
        }
    }

    public final void initPaint() {
        // Example: a device density of 2.0 gives a 24-pixel text size.
        int textSizePx = (int)(displayMetrics.density * 12.0F);
        this.paint = new Paint();
        Typeface typeface = Typeface.create("Helvetica", Typeface.BOLD);
        this.paint.setTypeface(typeface);
        this.paint.setTextScaleX(1.25F);
        this.paint.setColor(-1426128896);
        this.paint.setTextSize(textSizePx);
    }

    public final void stop2() {
        Logger.LogCategory category = Logger.LogCategory.ScreenCapturing;
        Logger.debug(category, "ScreenCaptureManager/stop");
        if (!capturing) {
            throw new IllegalStateException("ScreenCaptureManager/stop: not connected");
        } else {
            // Only the path that start selected is stopped; the virtual display flag is cleared
            // under its own lock so readers holding that lock see a consistent state.
            if (captureMode == 1) {
                ViewCapturer viewCapturer = this.viewCapturer;
                Logger.debug(category, "ViewCapturer/ stop()");
                viewCapturer.dirty = false;
            } else {
                VirtualDisplayCapturer virtualDisplayCapturer = this.virtualDisplayCapturer;
                Logger.debug(Logger.LogCategory.VirtualDisplay, "VirtualDisplayCapturer/stop");
                Object lock = virtualDisplayCapturer.lock;
                synchronized(lock) {
                    virtualDisplayCapturer.running.set(false);
                }
            }
            // Pending frame ids are discarded so a later start begins with an empty map.
            flags.clear();
            running = false;
        }
    }
}
