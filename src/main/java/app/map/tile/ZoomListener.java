/*
 * Listener for the scroll animator: starting a scroll cancels any running zoom view animation
 * through MapState, and stopping does nothing.
 */
package app.map.tile;

import app.cache.ScrollAnimator;

public final class ZoomListener implements ScrollAnimator.Listener {
    public final MapState state;

    public ZoomListener(MapState state) {
        this.state = state;
    }

    @Override
    public final void onAnimationStart(final ScrollAnimator scrollAnimator) {
        this.state.cancelAnimation();
    }

    @Override
    public final void onAnimationStop(final ScrollAnimator scrollAnimator) {
    }
}
