/*
 * Action that queues the holder's focusView runnable on the GLSurfaceView's rendering thread; if
 * the holder has no surface view yet, it does nothing.
 */
package app.fenvadex;

import android.opengl.GLSurfaceView;

import io.reactivex.functions.Action;

public final class GlStateRunnable implements Action {

    public final FenvaDexSurfaceHolder state;

    public GlStateRunnable(FenvaDexSurfaceHolder state) {
        this.state = state;
    }

    @Override // Action
    public void run() {
        FenvaDexSurfaceHolder holder = this.state;
        GLSurfaceView surfaceView = holder.glSurfaceView;
        if (surfaceView!= null) {
            surfaceView.queueEvent(holder.focusView);
        }
    }
}
