/*
 * Holds the view-animation and pinch flags that TileImageView.onDraw reads. When either is set,
 * onDraw redraws the last rendered state instead of loading tiles.
 */
package app.map.tile;

import android.graphics.Point;

import app.cache.ScrollAnimator;

public final class MapState {
    public boolean animating;

    public boolean pinching;
    public Point pinchCenter;
    /**
     * Canvas scale factor applied around pinchCenter while pinching; 1.0 leaves the drawing
     * unscaled.
     */
    public float pinchScale;

    public final MapFunction map;
    public Animator2 animator;

    public MapState(MapFunction map) {
        this.animating = false;
        this.animator = null;
        this.pinching = false;
        this.pinchCenter = null;
        this.pinchScale = 1.0f;
        this.map = map;
    }

    /**
     * Clears the animating flag and the view's running Animation. ZoomEndRunnable calls this when
     * a zoom animation ends, and ZoomListener calls it when a scroll starts.
     */
    public final void cancelAnimation() {
        this.animating = false;
         this.map.view.clearAnimation();
    }

    public final class Animator2 extends ScrollAnimator {

        public final Point target;

        public Animator2(ZoomListener listener, Point point) {
            super(listener);
            target = point;
        }
    }

}
