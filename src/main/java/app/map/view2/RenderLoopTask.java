/*
 * Runs one render-loop tick on the Timer thread. When no frame is outstanding, it runs
 * tickAnimation and, if that asks for a frame, sets requestRender for the GL thread. drawPending
 * then stays false until MapRenderer finishes drawing, so at most one request waits at a time.
 */
package app.map.view2;

import java.util.TimerTask;

import app.display.GLView;

public final class RenderLoopTask extends TimerTask {

    public final MapGLView view;

    public RenderLoopTask(MapGLView mapGLView) {
        this.view = mapGLView;
    }

    @Override
    public final void run() {
        GLView.GLThread glThread;
        if (!this.view.drawPending) {
            return;
        }
        this.view.drawPending = false;
        boolean bl = false;
        MapRenderView.RenderCallback touchListener = this.view.touchListener;
        if (touchListener != null) {
            System.currentTimeMillis();
            bl = ((GestureTouchHandler) touchListener).tickAnimation();
        }
        if (bl) {
            glThread = this.view.glThread;
            GLView.ThreadManager lock = GLView.threadManager;
            synchronized (lock) {
                glThread.requestRender = true;
                lock.notifyAll();
                return;
            }
        }
        this.view.drawPending = true;
    }
}
