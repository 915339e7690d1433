/*
 * Bridges the end of a zoom ScaleAnimation back to the map: when the animation finishes, it posts
 * a ZoomEndRunnable to the map's view, which clears the animating flag and redraws. Start and
 * repeat events are ignored.
 */
package app.map.tile;

import android.view.animation.Animation;

public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final ZoomAnimationRunnable runnable;

    public ZoomAnimationListener(ZoomAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.runnable.state.map.view.post(new ZoomEndRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
