/*
 * Holds the touch state for two-finger gestures that TileImageView reads and resets across events.
 * It keeps a flag for an active multi-touch gesture, a flag for a pinch that has ended, and a
 * PinchState snapshot taken on the first two-pointer move. zoom must be assigned before pinch
 * events arrive, because the touch handler dereferences it.
 */
package app.map.tile;

import android.graphics.Point;

public final class GestureState {
    public final MapHolder holder;
    public PinchState pinchState;
    public boolean multiTouch;
    public boolean pinchEnded;
    public ZoomController2 zoom;

    public GestureState(MapHolder holder) {
        this.pinchState = null;
        this.multiTouch = false;
        this.pinchEnded = false;
        this.holder = holder;
    }

    public final class PinchState {
        public final Point center;
        public final double spanRatio;
        public final int baseZoom;
        public final int[] scaleHistory;
        public final int baseScale;

        public PinchState(int centerX, int centerY, int spanX, int spanY, int baseZoom, int baseScale) {
            this.scaleHistory = new int[3];
            this.center = new Point(centerX, centerY);
            // Holds the straight-line distance between the two fingers, not a ratio: spans 3 and 4
            // give 5.
            this.spanRatio = Math.sqrt(spanY * spanY + spanX * spanX);
            this.baseZoom = baseZoom;
            this.baseScale = baseScale;
            // Every history slot starts at baseScale, so readers of slot 0 get baseScale until two
            // later values have shifted in.
            int i = 0;
            while (i < 3) {
                this.scaleHistory[i] = baseScale;
                ++i;
            }
        }
    }


}
