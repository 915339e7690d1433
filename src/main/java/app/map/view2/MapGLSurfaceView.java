/*
 * GLSurfaceView for the map that asks for an OpenGL ES 3 context and renders only on request.
 * While resumed, a java.util.Timer runs RenderTimerTask every frameIntervalMs to request frames.
 * Touches go to the GestureTouchHandler callback; after detachCallback, touches return false and
 * renderer callbacks do nothing.
 */
package app.map.view2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import app.display.EglConfigChooser;

import java.util.Timer;

public final class MapGLSurfaceView extends GLSurfaceView implements MapRenderView {
    /**
     * Default of 17 ms, roughly 60 frames per second, until setFrameRate runs.
     */
    public long frameIntervalMs = 17;
    public RenderCallback callback;
    public Timer renderTimer;
    /**
     * Written by both the timer thread and the GL thread; true means the timer may start a new
     * frame.
     */
    public boolean rendering;

    public MapGLSurfaceView(Context context, GestureTouchHandler callback) {
        super(context);
        this.callback = callback;
        this.rendering = false;
        setEGLContextClientVersion(3);
        setEGLConfigChooser(new EglConfigChooser());
        setRenderer(new GlRendererAdapter(this));
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void detachCallback() {
        this.callback = null;
    }

    public void onPause() {
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = null;
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Set true so the first timer tick after resuming can request a frame.
        this.rendering = true;
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = null;
        }
        this.renderTimer = new Timer();
        this.renderTimer.scheduleAtFixedRate(new RenderTimerTask(this), 0, frameIntervalMs);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (this.callback == null) {
            return false;
        }
        return ((GestureTouchHandler) this.callback).onTouchEvent2(event);
    }

    public void setFrameRate(int fps) {
        // Integer division: 60 fps gives 16 ms and 30 gives 33 ms; MapView clamps fps to 1..60
        // first, so zero never reaches here from it.
        frameIntervalMs = (long) (1000 / fps);
        // Reschedules only a running timer; otherwise the new interval takes effect at the next
        // onResume.
        if (this.renderTimer != null) {
            this.renderTimer.cancel();
            this.renderTimer = new Timer();
            this.renderTimer.scheduleAtFixedRate(new RenderTimerTask(this), 0, frameIntervalMs);
        }
    }
}
