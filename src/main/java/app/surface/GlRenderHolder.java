// The GL surface handle of the mySPIN connection (the SDK itself is served by no registry): only the members
// the app calls. It mirrors one GL surface for a connected head unit; while no head unit is connected (always,
// since the SDK stand-in never connects) it is never ready for capture.
package app.surface;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GlRenderHolder {

    public SurfaceView surfaceView;
    public SurfaceHolder.Callback surfaceCallback;
    public int width;
    public int height;
    /** 0 = ARGB_8888, 1 = RGB_565. */
    public int format;
    public int savedRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    public Bitmap bitmap;
    public Bitmap captureBitmap;
    public boolean detectPending;
    public boolean formatDetected;
    public boolean readyForCapture;
    public boolean captureEnabled;
    /** Set while a deferred step waits on the main thread (DeferredTask mode 0 clears it). */
    public boolean deferred;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public GlRenderHolder(final SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /** Called after each drawn GL frame: a captured frame is handed on once capture is ready. */
    public void onFrameDrawn() {
        if (readyForCapture && captureEnabled && formatDetected) {
            handler.post(new UpdateTask(this));
        }
    }

    /** A deferred step of the surface: nothing is deferred while no head unit is connected. */
    public void runDeferred() {
    }

    /** The last captured frame becomes the shown one. */
    public void updateSurface() {
        if (bitmap == null || captureBitmap == null) {
            return;
        }
        final Bitmap shown = captureBitmap;
        captureBitmap = bitmap;
        bitmap = shown;
    }

    public void releaseBitmaps() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (captureBitmap != null) {
            captureBitmap.recycle();
            captureBitmap = null;
        }
    }

    /** Stops capturing, gives the surface its render mode back and frees the bitmaps. */
    public void release() {
        readyForCapture = false;
        formatDetected = false;
        if (surfaceView != null) {
            if (surfaceCallback != null) {
                surfaceView.getHolder().removeCallback(surfaceCallback);
            }
            if (surfaceView instanceof GLSurfaceView) {
                ((GLSurfaceView) surfaceView).setRenderMode(savedRenderMode);
            }
        }
        releaseBitmaps();
    }
}
