/*
 * Hosts the map in an OpenGL ES 3 view drawn by MapRenderer and sends touches to the attached
 * GestureTouchHandler. A Timer runs RenderLoopTask every frameIntervalMs, and frames are requested
 * only through that task and the drawPending flag it shares with MapRenderer. onResume starts that
 * timer and onPause stops it before pausing the GL thread.
 */
package app.map.view2;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Timer;

import app.display.EglConfigChooser;
import app.display.GLView;

public final class MapGLView extends GLView implements MapRenderView {
    /**
     * Null after detachCallback, and touch handling, rendering and the render loop all skip their
     * work while it is null.
     */
    public RenderCallback touchListener;
    public Timer frameTimer;
    /**
     * 17 ms gives about 59 frames per second.
     */
    public long frameIntervalMs;
    /**
     * True when the render loop may request another frame. RenderLoopTask clears it when it
     * requests one, and MapRenderer sets it again after drawing.
     */
    public boolean drawPending;

    public MapGLView(Context context, GestureTouchHandler touchListener) {
        super(context);
        this.frameIntervalMs = 17L;

        this.touchListener = touchListener;
        this.drawPending = false;

        this.setEGLContextClientVersion(3);
        this.setEGLConfigChooser(new EglConfigChooser());
        this.setRenderer(new MapRenderer(this));
        this.setRenderMode(0);
    }

    @Override
    public final void detachCallback() {
        this.touchListener = null;
    }

    @Override
    public final void onPause() {
        // The timer stops first, so no render request arrives while the GL thread is pausing.
        if (this.frameTimer != null) {
            this.frameTimer.cancel();
            this.frameTimer = null;
        }
        GLView.GLThread thread = this.glThread;
        GLView.ThreadManager lock = GLView.threadManager;
        synchronized (lock) {
            thread.requestPaused = true;
            lock.notifyAll();
            // wait until the render thread has paused or exited
            while (!thread.exited && !thread.paused) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        GLView.GLThread thread = this.glThread;
        GLView.ThreadManager lock = GLView.threadManager;
        synchronized (lock) {
            thread.requestPaused = false;
            thread.requestRender = true;
            thread.renderComplete = false;
            lock.notifyAll();
            // wait until the render thread has resumed and drawn a frame, or exited
            while (!thread.exited && thread.paused && !thread.renderComplete) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Opens the draw gate and restarts the timer, replacing any earlier one, with the first
        // tick running at once.
        this.drawPending = true;
        if (this.frameTimer != null) {
            this.frameTimer.cancel();
            this.frameTimer = null;
        }
        this.frameTimer = new Timer();
        this.frameTimer.scheduleAtFixedRate(new RenderLoopTask(this), 0L, this.frameIntervalMs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.touchListener == null) {
            return false;
        }
        return ((GestureTouchHandler) this.touchListener).onTouchEvent2(motionEvent);
    }

    @Override
    public void setFrameRate(int n) {
        // n must be positive: 0 throws ArithmeticException, and values above 1000 round the
        // interval to 0, which Timer rejects. The new rate applies at once only while the timer
        // runs; otherwise it takes effect at the next onResume.
        this.frameIntervalMs = 1000 / n;
        if (this.frameTimer != null) {
            this.frameTimer.cancel();
            this.frameTimer = new Timer();
            this.frameTimer.scheduleAtFixedRate(new RenderLoopTask(this), 0L, this.frameIntervalMs);
        }
    }
}
