package com.bosch.myspin.serversdk.utils.connectedwindow;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

/**
 * On animation update we check if it has been interrupted by touch event. If so, we cancel the animation and snap
 * to 0
 */
public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeableOverlay overlay;
    public final SwipeableOverlay$AnimationAxis axis;

    public ScrollAnimationListener(SwipeableOverlay overlay, SwipeableOverlay$AnimationAxis axis) {
        this.overlay = overlay;
        this.axis = axis;
    }

    /**
     * Runs on every frame of a swipe-back. swiping becomes true again once onDown sees a new
     * touch. cancel() also makes the animator call onAnimationEnd, so the end listener still runs.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (overlay.swiping) {
            animation.cancel();
            if (axis == SwipeableOverlay$AnimationAxis.X) {
                overlay.setScrollX(0);
            } else {
                overlay.setScrollY(0);
            }
            // Restart dismiss timeout delay & forward the last touch event after the scroll animation
            // has been cancelled by the user
            overlay.controller.handler.postDelayed(overlay.controller.dismissRunnable, 15000L);
            MotionEvent lastTouchEvent = overlay.lastTouchEvent;
            if (lastTouchEvent != null) {
                overlay.onTouchEvent(lastTouchEvent);
            }
        }
    }
}
