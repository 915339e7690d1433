package com.bosch.myspin.serversdk.utils.connectedwindow;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Gesture listener that drags the {@link SwipeableOverlay} with the user's finger and
 * unlocks it on a fast fling.
 */
public final class SwipeableOverlayGestureListener implements GestureDetector.OnGestureListener {
    /**
     * Events arrive only after this listener is wrapped in a GestureDetector that
     * OverlayTouchListener feeds.
     */
    public final SwipeableOverlay overlay;

    public SwipeableOverlayGestureListener(SwipeableOverlay overlay) {
        this.overlay = overlay;
    }

    /**
     * A down inside the enlarged handle area starts a drag. Returning true keeps the rest of the
     * gesture coming to this listener.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        if (SwipeableOverlay.isTouchInHitArea(overlay.contentView, (int) e.getRawX(), (int) e.getRawY())) {
            overlay.controller.restoreBrightness();
            overlay.swiping = true;
            overlay.lastTouchEvent = e;
            return true;
        }
        // Touch outside the swipe control element(s) -> swipe back
        // swipeBack() clears swiping, so it is called after swiping is set: a touch outside the
        // handle starts no drag and leaves swiping false.
        overlay.controller.restoreBrightness();
        // Remember the event so it can be replayed when a running scroll animation gets interrupted
        overlay.swiping = true;
        overlay.lastTouchEvent = e;
        overlay.controller.overlay.swipeBack();
        return false;
    }

    /**
     * Returning true marks the UP as consumed, so OverlayTouchListener skips its release handling
     * and only this swipeAway runs.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // scrollDirection keeps only drags toward the unlock side, as a negative value. An unknown
        // rotation leaves it 0, so no fling unlocks.
        float scrollDirection = 0;
        float velocity = 0;
        final int displayRotation = overlay.display.getRotation();
        switch (displayRotation) {
            case Surface.ROTATION_0:
                scrollDirection = Math.min(0, e2.getRawY() - e1.getRawY());
                velocity = Math.abs(velocityY);
                break;
            case Surface.ROTATION_90:
                scrollDirection = Math.min(0, e2.getRawX() - e1.getRawX());
                velocity = Math.abs(velocityX);
                break;
            case Surface.ROTATION_180:
                scrollDirection = Math.min(0, e1.getRawY() - e2.getRawY());
                velocity = Math.abs(velocityY);
                break;
            case Surface.ROTATION_270:
                scrollDirection = Math.min(0, e1.getRawX() - e2.getRawX());
                velocity = Math.abs(velocityX);
                break;
            default:
                break;
        }
        // Example: with screenSize 1920, a fling must cover more than 384 px at more than 3000
        // px/s.
        final boolean wasMovedTooShortly = scrollDirection < 0
                && velocity > 3000 // User has swiped faster than 3000 pixels per second
                && Math.abs(scrollDirection) > overlay.screenSize * 0.2; // User has scrolled over 20% of the screen area
        if (wasMovedTooShortly) {
            overlay.swipeAway(velocity); // Scroll and unlock
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // empty implementation
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Distances run from the gesture's first down, not from per-event deltas, so the scroll
        // follows the finger absolutely. Clamping stops the overlay from moving away from the
        // unlock side.
        final int displayRotation = overlay.display.getRotation();
        final float distX = e1.getRawX() - e2.getRawX();
        final float distY = e1.getRawY() - e2.getRawY();
        switch (displayRotation) {
            case Surface.ROTATION_0:
                overlay.setScrollY((int) Math.max(distY, 0));
                break;
            case Surface.ROTATION_90:
                overlay.setScrollX((int) Math.max(distX, 0));
                break;
            case Surface.ROTATION_180:
                overlay.setScrollY((int) Math.min(distY, 0));
                break;
            case Surface.ROTATION_270:
                overlay.setScrollX((int) Math.min(distX, 0));
                break;
            default:
                break;
        }
        // Do not consume the scroll event
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // empty implementation
    }

    /**
     * Returning false lets the UP of a tap reach the release handling in OverlayTouchListener.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
