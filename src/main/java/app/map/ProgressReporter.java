/*
 * Turns each value of a double animation into a map zoom level. On every update it locks the
 * MapController, sets the zoom with the stored HighwayNaviParams and false, and then unlocks.
 */
package app.map;

import animation.DoubleAnimation.DoubleListener;

import app.util4.HighwayNaviParams;

public final class ProgressReporter implements DoubleListener {

    public final MapController owner;
    public final HighwayNaviParams track;

    public ProgressReporter(MapController owner, HighwayNaviParams track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public final void onValueUpdate(double value) {
        MapController owner = this.owner;
        owner.lock();
        // The animation delivers a double, which is narrowed to float here; for example, 14.25
        // becomes 14.25f.
        owner.setZoom((float) value, track, false);
        owner.unlock();
    }
}
