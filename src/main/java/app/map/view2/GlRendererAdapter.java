/*
 * Forwards the three GLSurfaceView renderer callbacks, which run on the GL thread, to the map
 * engine. The engine is reached through the owning view's callback, cast to GestureTouchHandler,
 * and null is passed in place of the GL10 handle. While the view's callback is null, as after
 * detachCallback, each callback does nothing.
 */
package app.map.view2;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlRendererAdapter implements GLSurfaceView.Renderer {
    public final MapGLSurfaceView view;

    public GlRendererAdapter(MapGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Cleared during the draw so RenderTimerTask ticks skip meanwhile; setting it true
        // afterwards re-arms the timer, which left it false when it requested this frame.
        this.view.rendering = false;
        MapRenderView.RenderCallback renderCallback = this.view.callback;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onDrawFrame(null);
        }
        this.view.rendering = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        MapRenderView.RenderCallback renderCallback = this.view.callback;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onSurfaceChanged(null, width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        MapRenderView.RenderCallback renderCallback = this.view.callback;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onSurfaceCreated(null, config);
        }
    }
}
