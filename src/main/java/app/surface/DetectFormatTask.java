/*
 * Sizes a holder's bitmaps to the container that currently holds its surface view and records the
 * pixel format used. The task reads the holder's format code (0 means ARGB_8888, 1 means RGB_565),
 * replaces both bitmaps with new ones of the container's size, and marks the format as detected.
 */
package app.surface;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bosch.myspin.serversdk.utils.Logger;

public final class DetectFormatTask implements Runnable {

    public final GlRenderHolder handle;

    public DetectFormatTask(GlRenderHolder handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        // Cleared first, so a new detection can be scheduled even when this run stops early.
        this.handle.detectPending = false;
        Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/detectFormat");
        if (this.handle.surfaceView != null && this.handle.surfaceView.getParent() != null && this.handle.imageView != null && this.handle.host != null) {
            ViewGroup container = (ViewGroup)this.handle.surfaceView.getParent();
            // A container that has not been laid out yet reports 0 by 0; the run then does
            // nothing, and formatDetected keeps its old value.
            if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
                int height = container.getHeight();
                int width = container.getWidth();
                this.handle.height = height;
                this.handle.width = width;
                // The image view gets the same size before any bitmap exists. With a format code
                // other than 0 or 1, the sizes are stored but no bitmaps are created.
                this.handle.imageView.width = this.handle.width;
                this.handle.imageView.height = this.handle.height;
                if (this.handle.format == 0) {
                    // Old bitmaps are released before they are replaced; for example, a 1280 by
                    // 720 container yields two new 1280 by 720 bitmaps.
                    this.handle.releaseBitmaps();
                    this.handle.bitmap = Bitmap.createBitmap(this.handle.width, this.handle.height, Bitmap.Config.ARGB_8888);
                    this.handle.captureBitmap = Bitmap.createBitmap(this.handle.width, this.handle.height, Bitmap.Config.ARGB_8888);
                    this.handle.bitmap.setHasAlpha(false);
                    this.handle.captureBitmap.setHasAlpha(false);
                    Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/format detected: ARGB_8888, width: " + this.handle.width + ", height: " + this.handle.height);
                    this.handle.imageView.format = "ARGB_8888";
                    this.handle.formatDetected = true;
                } else if (this.handle.format == 1) {
                    this.handle.releaseBitmaps();
                    this.handle.bitmap = Bitmap.createBitmap(this.handle.width, this.handle.height, Bitmap.Config.RGB_565);
                    this.handle.captureBitmap = Bitmap.createBitmap(this.handle.width, this.handle.height, Bitmap.Config.RGB_565);
                    Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/format detected: RGB_565, width: " + this.handle.width + ", height: " + this.handle.height);
                    this.handle.imageView.format = "RGB_565";
                    this.handle.formatDetected = true;
                }
            }

        } else {
            Logger.logWarning(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/detectFormat failed, views are not initialized");
        }
    }
}
