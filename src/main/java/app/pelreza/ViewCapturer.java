/*
 * Renders the views listed in a PositioningEngine into an offscreen bitmap and copies it onto a
 * ScreenCaptureManager canvas. It then swaps the manager's two surface references and wakes
 * threads waiting on its state lock. setAttributes2 must run before drawFrame, because it creates
 * the bitmap and canvas that drawFrame uses. The constructor installs a DialogTitleHelper around
 * this capturer as the engine's listener, and RefreshTask calls drawFrame while dirty is set.
 */
package app.pelreza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import com.bosch.myspin.serversdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewCapturer {
    public final ScreenCapturer target;
    public final Paint paint;
    public Bitmap bitmap;
    public Canvas canvas;
    public volatile boolean capturing;
    public boolean dirty;
    public float scale;
    public final Handler handler;
    public final WeakReference viewRef;

    public ViewCapturer(ScreenCaptureManager target, PositioningEngine engine, Handler handler) {
        this.handler = handler;
        this.target = target;
        this.viewRef = new WeakReference<>(engine);
        this.paint = new Paint();
        this.paint.setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        // SRC mode makes the bitmap replace the target's pixels instead of blending with what was
        // there.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        ((PositioningEngine) this.viewRef.get()).listener = new DialogTitleHelper(this);
    }

    public final void drawFrame() {
        ScreenCaptureManager manager = (ScreenCaptureManager) this.target;

        // Restoring to count 1 drops any save left over from an earlier frame, so both canvases
        // start without extra transforms or clips.
        manager.getCanvas().restoreToCount(1);
        this.canvas.restoreToCount(1);

        boolean drawn = false;
        LibraConfig lastConfig = null;

        for (LibraConfig config : (ArrayList<LibraConfig>) ((PositioningEngine) this.viewRef.get()).entries) {
            boolean isStatusBar;
            // Every type except 2 is drawn into the offscreen canvas; type 2 entries are left for
            // the direct pass below.
            if (config.type == 0) {
                isStatusBar = true;
            } else {
                isStatusBar = config.type != 2;
            }
            if (isStatusBar) {
                Canvas drawCanvas = this.canvas;
                try {
                    // A view that throws while drawing is logged, and the loop carries on with the
                    // next entry.
                    config.view.draw(drawCanvas);
                } catch (Exception ex) {
                    Logger.a(4, 64L, "ScreenCapturing", "ViewCapturer/Exception while drawing", ex);
                }
            }
            // Set for every entry, including type 2, so drawn only means the list was non-empty.
            drawn = true;
        }

        if (drawn) {
            Canvas targetCanvas = manager.getCanvas();
            Paint paint = this.paint;
            Bitmap bitmap = this.bitmap;

            targetCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

            // the last entry is drawn directly on the target canvas when it is of type 2
            PositioningEngine engine = (PositioningEngine) this.viewRef.get();
            int size = engine.entries.size();
            if (size > 0) {
                int lastIndex = size - 1;
                int lastType = ((LibraConfig) engine.entries.get(lastIndex)).type;
                // Only a type 2 entry in the last position is drawn directly onto the target
                // canvas.
                if (lastType != 0 && lastType == 2) {
                    lastConfig = (LibraConfig) engine.entries.get(lastIndex);
                }
            }

            if (lastConfig != null) {
                int saveCount = manager.getCanvas().save();
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, turned on for this pass; the save and
                // restoreToCount keep the filter and the scale from outlasting it.
                manager.getCanvas().setDrawFilter(new PaintFlagsDrawFilter(0, 1));
                // The scale is the density factor stored by setAttributes2, the same factor that
                // enlarged the bitmap.
                manager.getCanvas().scale(this.scale, this.scale);

                Canvas drawCanvas = manager.getCanvas();
                try {
                    lastConfig.view.draw(drawCanvas);
                } catch (Exception ex) {
                    Logger.a(4, 64L, "ScreenCapturing", "ViewCapturer/Exception while drawing", ex);
                }

                manager.getCanvas().restoreToCount(saveCount);
            }
        }

        if (drawn) {
            this.capturing = false;
            Object lock = manager.captureLock;

            // Swapping under captureLock exchanges the two surface references as one step for code
            // that reads them under the same lock.
            synchronized (lock) {
                CaptureSurface slot1 = (CaptureSurface) manager.surfaceRef1.get();
                manager.surfaceRef1.set(manager.surfaceRef2.get());
                manager.surfaceRef2.set(slot1);
            }

            // running is set and waiters are woken only after a frame with entries; an empty list
            // leaves both untouched.
            synchronized (manager.stateLock) {
                manager.stateLock.notifyAll();
                manager.running = true;
            }
        }

        return;
    }

    public final void setAttributes2(int frameWidth, float densityScale, int frameHeight, int densityDpi) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Logger.logDebug(Logger.LogCategory.ScreenCapturing,
                "ViewCapturer/setAttributes() called with: frameWidth = [" + frameWidth + "], frameHeight = [" + frameHeight +
                "], fenvaDexDensityScale = [" + densityScale +
                "], pixelFormat = [" + config +
                "], densityDpi = [" + densityDpi + "]");
        // Bitmap size is the frame size times the scale, truncated: 800 x 480 at 1.5 gives 1200 x
        // 720.
        this.bitmap = Bitmap.createBitmap(((int) (frameWidth * densityScale)), ((int) (frameHeight * densityScale)), config);
        // Marks the bitmap as having no alpha channel, so its pixels are treated as fully opaque.
        this.bitmap.setHasAlpha(false);
        this.canvas = new Canvas(this.bitmap);
        // Calling this again replaces the bitmap, canvas and scale for all later frames.
        this.canvas.setDensity(densityDpi);
        this.scale = densityScale;
    }
}
