/*
 * Places a GL image view on top of each registered surface view when a connection starts.
 * onConnected creates a new host, stores the context and walks the holders in the handles map. For
 * each holder that has a surface view but no image view, it wires up the image view, its listener
 * and the capture flag. It then wraps the surface in a new layout, registers the surface callback
 * and marks the holder ready for capture. Holders that already have an image view are left as they
 * are.
 */
package app.surface;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.bosch.myspin.serversdk.utils.Logger;

import graphics.overlay.GlRenderer;

import java.util.HashMap;
import java.util.Iterator;

public final class GlManager {

    public FeatureCourseRouteSearchMapper host;
    public Context context;
    public boolean connected;
    public GlRenderer renderer;
    public final HashMap handles = new HashMap();

    public final void onConnected(Context context) {
        Logger.logDebug(Logger.LogCategory.UI, "OpenGlManager/onConnected");
        // A new host replaces any earlier one on each call, and every holder set up in this pass
        // receives it.
        this.host = new FeatureCourseRouteSearchMapper();
        this.connected = true;
        this.context = context;
        Iterator iterator = this.handles.values().iterator();

        while (iterator.hasNext()) {
            GlRenderHolder handle = (GlRenderHolder)iterator.next();
            Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/getSurfaceView");
            SurfaceView surfaceView = handle.surfaceView;
            // The image view and the wrapper are built for every holder, before the checks below.
            GlImageView glImageView = new GlImageView(this.context, surfaceView, Logger.a);
            RelativeLayout wrapperView = new RelativeLayout(this.context);
            FeatureCourseRouteSearchMapper host = this.host;
            Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/addGlImageView " + glImageView.hashCode());
            // A holder whose surface view is null is skipped without a log entry.
            if (handle.surfaceView != null && handle.imageView == null && host != null) {
                handle.host = host;
                Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/initForConnectedMode()");
                // Resetting formatDetected forces a new format detection for the new image view.
                handle.formatDetected = false;
                handle.imageView = glImageView;
                handle.imageView.listener = new HandleListener(handle);
                handle.imageView.captureEnabled = handle.captureEnabled;
                ViewParent viewParent = handle.surfaceView.getParent();
                if (viewParent instanceof ViewGroup) {
                    // Replace the surface view with a wrapper holding the surface and the GL image view on top of it
                    ViewGroup parent = (ViewGroup)viewParent;
                    // Keeping the index and the surface's layout params puts the wrapper in the
                    // slot the surface occupied. The surface is added first so the image view
                    // stacks above it, and both fill the wrapper through -1 (match parent) params.
                    int index = parent.indexOfChild(handle.surfaceView);
                    parent.removeView(handle.surfaceView);
                    parent.addView(wrapperView, index, handle.surfaceView.getLayoutParams());
                    ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    layoutParams.setMargins(0, 0, 0, 0);
                    wrapperView.addView(handle.surfaceView, layoutParams);
                    wrapperView.addView(handle.imageView, layoutParams);
                } else {
                    Logger.logWarning(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/initForConnectedMode, parent is not valid.");
                }

                if (handle.surfaceView instanceof GLSurfaceView) {
                    // The current render mode is saved before switching to 1, the continuous
                    // rendering mode.
                    handle.savedRenderMode = ((GLSurfaceView)handle.surfaceView).getRenderMode();
                    ((GLSurfaceView)handle.surfaceView).setRenderMode(1);
                    Logger.logDebug(Logger.LogCategory.UI, ("FenvaDexSurfaceViewHandle/surface is GlSurfaceView with renderMode " + handle.savedRenderMode));
                } else {
                    Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/surface is a SurfaceView");
                }

                handle.surfaceView.getHolder().addCallback(handle.surfaceCallback);
                Logger.logDebug(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/addGlImageView, isReadyForCapture = true");
                // This is set even when the parent was not a ViewGroup and no wrapper was
                // inserted.
                handle.readyForCapture = true;
            } else if (handle.imageView != null) {
                Logger.logWarning(Logger.LogCategory.UI, "FenvaDexSurfaceViewHandle/addGlImageView glImageView already added to the hierarchy, no further action needed. " + glImageView.hashCode());
            }
        }
    }
}
