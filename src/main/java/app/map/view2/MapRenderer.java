package app.map.view2;

import app.display.GLView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for the map GL view, keeping a reference to that view. Like GlRendererAdapter for the
 * surface view, it hands the surface and each frame to the map engine while a callback is attached.
 */
public final class MapRenderer implements GLView.Renderer {

    public final MapGLView view;

    public MapRenderer(MapGLView mapGLView) {
        this.view = mapGLView;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        MapRenderView.RenderCallback renderCallback = this.view.touchListener;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onDrawFrame(null);
        }
        // The frame is drawn: the next render loop tick may ask for another.
        this.view.drawPending = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        MapRenderView.RenderCallback renderCallback = this.view.touchListener;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onSurfaceChanged(null, width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        MapRenderView.RenderCallback renderCallback = this.view.touchListener;
        if (renderCallback != null) {
            ((GestureTouchHandler) renderCallback).map.engine.onSurfaceCreated(null, config);
        }
    }
}
