/*
 * Sets hasTouchFocus, making the next tickAnimation request one frame.
 */
package app.map.view2;

import java.util.TimerTask;

public final class TapTimeoutTask extends TimerTask {

    public final MapView map;

    public TapTimeoutTask(MapView mapView) {
        this.map = mapView;
    }

    @Override
    public final void run() {
        map.hasTouchFocus = true;
    }
}
