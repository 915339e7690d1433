/*
 * Runs one animated zoom step. It first applies the new scale and zoom and the new center to the
 * map, then plays a 200 ms ScaleAnimation on the view from 1 to scale around the pivot. The
 * attached ZoomAnimationListener finishes the step when the animation ends, so the map state is
 * already final while the old image is being scaled.
 */
package app.map.tile;

import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ZoomAnimationRunnable implements Runnable {
    public final int endZoom;
    public final MapState state;
    public final Point center;
    public final Point pivot;
    public final int startZoom;
    public final float scale;

    public ZoomAnimationRunnable(MapState state, int startZoom, int endZoom, Point center, Point pivot, float scale) {
        this.state = state;
        this.startZoom = startZoom;
        this.endZoom = endZoom;
        this.center = center;
        this.pivot = pivot;
        this.scale = scale;
    }

    @Override
    public final void run() {
        MapFunction map = this.state.map;
        // startZoom is passed as setScaleZoom's first argument and endZoom as its second, in that
        // order.
        map.setScaleZoom(this.startZoom, this.endZoom, true);

        map.setCenter(this.center.x, this.center.y);
        Animation animation = new ScaleAnimation(
                1.0F, this.scale, 1.0F, this.scale, (float) this.pivot.x, (float) this.pivot.y);

        animation.setDuration(200L);
        Animation.AnimationListener listener = new ZoomAnimationListener(this);
        animation.setAnimationListener(listener);
        map.view.startAnimation(animation);
    }
}
