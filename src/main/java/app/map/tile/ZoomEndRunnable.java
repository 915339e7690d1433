/*
 * Runs on the view's thread through post after a zoom animation ends. It clears the animating flag
 * and the view's animation, then redraws with false.
 */
package app.map.tile;

public final class ZoomEndRunnable implements Runnable {
    public final ZoomAnimationListener listener;

    public ZoomEndRunnable(ZoomAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        final ZoomAnimationListener listener = this.listener;
        listener.runnable.state.cancelAnimation();

        listener.runnable.state.map.redraw(false);
    }
}
