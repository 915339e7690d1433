/*
 * Timer task that, on each tick, asks the gesture handler whether an animation is running and, if
 * so, requests one GL frame.
 */
package app.map.view2;

import java.util.TimerTask;

public final class RenderTimerTask extends TimerTask {
    public final MapGLSurfaceView owner;

    public RenderTimerTask(MapGLSurfaceView view) {
        this.owner = view;
    }

    public final void run() {
        if (this.owner.rendering) {
            boolean animating = false;
            MapGLSurfaceView view = this.owner;
            // Cleared before the check so later ticks skip; after requestRender it stays false
            // until onDrawFrame sets it again, otherwise it is restored right here.
            view.rendering = false;
            MapRenderView.RenderCallback renderCallback = view.callback;
            if (renderCallback != null) {
                System.currentTimeMillis();
                animating = ((GestureTouchHandler) renderCallback).tickAnimation();
            }
            if (animating) {
                this.owner.requestRender();
            } else {
                this.owner.rendering = true;
            }
        }
    }
}
