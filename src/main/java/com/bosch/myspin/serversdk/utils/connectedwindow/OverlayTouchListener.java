package com.bosch.myspin.serversdk.utils.connectedwindow;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * An implementation of {@link android.view.View.OnTouchListener} that
 * passes the {@link android.view.MotionEvent} on to the {@link android.view.GestureDetector}.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final SwipeableOverlay overlay;
    public final GestureDetector gestureDetector;

    /**
     * Constructor to set both required members of this class.
     *
     * @param overlay         The overlay that gets notified when a touch event is not consumed.
     * @param gestureDetector The gesture detector is called with the {@link
     *                        android.view.MotionEvent} on every touch event.
     */
    public OverlayTouchListener(SwipeableOverlay overlay, GestureDetector gestureDetector) {
        this.overlay = overlay;
        this.gestureDetector = gestureDetector;
    }

    /**
     * Release handling runs only when the detector did not consume the UP or CANCEL, that is, when
     * no fling has already unlocked.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // simply call the gesture detector with the motion event
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        // Here we handle the end of a touch event when the gesture detector has not consumed the event
        final boolean touchEventCompleted = !eventConsumed
                && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP);
        if (!touchEventCompleted) {
            return eventConsumed;
        }
        // Raw coordinates are screen positions, which is what isTouchInHitArea compares against.
        if (!SwipeableOverlay.isTouchInHitArea(overlay.contentView, (int) event.getRawX(), (int) event.getRawY())) {
            // Swipe back on "touch outside"
            overlay.swipeBack();
        } else {
            // Touch inside the swipe control element(s)
            final int displayRotation = overlay.display.getRotation();
            Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/onTouch/display rotation [displayRotation=" + displayRotation + "]");
            // In ROTATION_180 and ROTATION_270 the scroll value is negative, hence the absolute
            // value below. An unknown rotation keeps 0 and always swipes back.
            float scrollDelta = 0;
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    scrollDelta = overlay.getScrollY();
                    break;
                case Surface.ROTATION_90:
                    scrollDelta = overlay.getScrollX();
                    break;
                case Surface.ROTATION_180:
                    scrollDelta = overlay.getScrollY();
                    break;
                case Surface.ROTATION_270:
                    scrollDelta = overlay.getScrollX();
                    break;
                default:
                    break;
            }
            final float absScrollDelta = Math.abs(scrollDelta);
            // More than half the size of the screen has been scrolled
            final boolean moveTooFar = absScrollDelta > overlay.screenSize * 0.5;
            if (moveTooFar) {
                // A velocity of 0 makes computeAnimationDuration use the distance-based curve.
                overlay.swipeAway(0.0f); // Scroll and unlock
            } else {
                overlay.swipeBack(); // Scroll back to origin
            }
        }
        return eventConsumed;
    }

}
