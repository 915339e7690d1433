/*
 * Runnable that hands a bitmap to a MapCameraController.BitmapCallback when run, either the very
 * same bitmap or a copy of it.
 */
package app.map.view;

import android.graphics.Bitmap;

import app.map.MapCameraController;

public final class BitmapCallbackTask implements Runnable {

    public final boolean useOriginal;
    public final MapCameraController.BitmapCallback outerCallback;
    public final Bitmap sourceBitmap;

    public BitmapCallbackTask(boolean useOriginal, MapCameraController.BitmapCallback callback, Bitmap bitmap) {
        this.useOriginal = useOriginal;
        this.outerCallback = callback;
        this.sourceBitmap = bitmap;
    }

    @Override
    public final void run() {
        if (this.useOriginal) {
            this.outerCallback.onBitmapReady(this.sourceBitmap);
        } else {
            // The copy keeps the source's config and is mutable, so the callback can change it
            // without touching the source.
            this.outerCallback.onBitmapReady(this.sourceBitmap.copy(this.sourceBitmap.getConfig(), true));
        }
    }
}
