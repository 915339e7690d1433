package com.bosch.myspin.serversdk.utils.connectedwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bosch.myspin.serversdk.utils.Logger;

import app.pelreza.LockIconView;
import app.pelreza.FenvaDexConnectedWindow;

/**
 * This view provides a black overlay with a {@link app.pelreza.LockIconView} in its center.
 * When the user drags the swipe handle in the direction given by the display rotation,
 * the whole view scrolls along. A fast fling or a release after more than half the
 * screen size scrolls the overlay away and unlocks, otherwise it scrolls back.
 */
public final class SwipeableOverlay extends RelativeLayout {
    /**
     * The swipe handle view; touches near it start a swipe.
     */
    public View contentView;
    /**
     * Contains the text for the touch hint.
     */
    public TextView hintView;
    /**
     * The instance of the controller to call the callback methods.
     */
    public FenvaDexConnectedWindow controller;
    /**
     * A flag to remember if the current mode is swiping.
     */
    public volatile boolean swiping;
    /**
     * The last touch event received by the gesture listener.
     */
    public MotionEvent lastTouchEvent;
    /**
     * Built before the constructor body runs. The listener reads display and screenSize only when
     * gestures arrive.
     */
    public final SwipeableOverlayGestureListener gestureListener = new SwipeableOverlayGestureListener(this);
    /**
     * The context in which this view is created.
     */
    public final Context context;
    /**
     * The display instance that represents the screen.
     */
    public final Display display;
    /**
     * Size of the swipe handle in pixels.
     */
    public final int buttonSize;
    /**
     * The larger side of the display in pixels.
     */
    public final int screenSize;
    /**
     * The view that contains all content, like background, lock icon, etc.
     */
    public final RelativeLayout overlayContainer;
    /**
     * The view with the graphical lock icon.
     */
    public final LockIconView lockView;

    /**
     * Calls view.setRotation() on the given views, skipping null ones.
     * @param angle The angle in degree, to which the view gets rotated clockwise.
     * @param views The views that get rotated.
     */
    public static void rotateViews(float angle, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setRotation(angle);
            }
        }
    }

    /**
     * Android only gives a positive hit, if the touch is inside its rectangular area.
     * To have a touch hit across the extended graphical content, we extend the hit rectangle.
     * @param view the view for which you want to get a hit, relative to its parent.
     * @param x the x position on screen to check the hit area.
     * @param y the y position on screen to check the hit area.
     * @return true, if the given screen position is inside the hit area of the given view.
     */
    public static boolean isTouchInHitArea (View view, int x, int y) {
        // The rectangle grows by 150 px to the left, right and top, but only by 45 px at the
        // bottom. Example: a hit rect (100,200)-(190,290) becomes (-50,50)-(340,335) before the
        // shift to screen coordinates.
        final int hitRectExtend = 150;
        final View parent = (View) view.getParent();
        final int[] viewCoords = new int[2];
        final Rect rect = new Rect();
        view.getHitRect(rect);
        rect.left -= hitRectExtend;
        rect.right += hitRectExtend;
        rect.top -= hitRectExtend;
        rect.bottom += 45;
        // getHitRect is in the parent's coordinates. Shifting it by the parent's screen position
        // makes it comparable with raw touch positions.
        parent.getLocationOnScreen(viewCoords);
        rect.offset(viewCoords[0], viewCoords[1]);
        return rect.contains(x, y);
    }

    /**
     * Returns milliseconds. horizontalMovement is the current scroll measured toward the unlock
     * side, so callers negate it for ROTATION_180 and ROTATION_270. A negative ratio makes sqrt
     * return NaN, which the int cast turns into 0 ms.
     */
    public int computeAnimationDuration(int horizontalMovement, float initialVelocity, boolean isAway) {
        final double duration;
        // Only a positive fling speed takes this branch. swipeAway(0) after a slow release uses
        // the distance curve.
        if (isAway && initialVelocity > 0) {
            // Faster flings give shorter animations, clamped to 50..300 ms
            final double averageDuration = 300 + initialVelocity * -0.013888888992369175;
            duration = Math.min(Math.max(averageDuration, 50), 300);
        } else {
            // Example with screenSize 1920 and movement 480: f = 0.25. Going back gives 2.5 * 0.5
            // * 300 = 375 ms. Going away uses v = 0.75 and gives about 389 ms.
            final double f = (double) horizontalMovement / (double) screenSize;
            // Invert the value if it is a swipe away. The longer the swipe, the shorter the scroll
            final double v = isAway ? 1 - f : f;
            // starts steep, gets flat at end
            final double multiplier = ((3 - 2 * v) * Math.sqrt(v) * 300);
            duration = multiplier;
        }
        return (int) duration;
    }

    /**
     * Smoothly scrolls the content back to its origin (locked mode).
     */
    public void swipeBack () {
        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/swipeBackToLockedMode");
        // reset swiping
        swiping = false;

        // swiping was cleared above so ScrollAnimationListener does not cancel this animation on
        // its first frame. A new touch sets it again and interrupts the animation.
        final int rotation = display.getRotation();
        ObjectAnimator scroller = null;
        switch (rotation) {

            case Surface.ROTATION_0:
                scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollY", 0);
                scroller.setDuration(computeAnimationDuration(getScrollY(), 0, false));
                scroller.addUpdateListener(new ScrollAnimationListener(SwipeableOverlay.this, SwipeableOverlay$AnimationAxis.Y));
                break;

            case Surface.ROTATION_90:
                scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollX", 0);
                scroller.setDuration(computeAnimationDuration( getScrollX(), 0, false));
                scroller.addUpdateListener(new ScrollAnimationListener(SwipeableOverlay.this, SwipeableOverlay$AnimationAxis.X));
                break;

            case Surface.ROTATION_180:
                scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollY", 0);
                // Scroll values are negative in ROTATION_180 and ROTATION_270, so they are negated
                // to give a positive distance.
                scroller.setDuration(computeAnimationDuration( -getScrollY(), 0, false));
                scroller.addUpdateListener(new ScrollAnimationListener(SwipeableOverlay.this, SwipeableOverlay$AnimationAxis.Y));
                break;

            case Surface.ROTATION_270:
                scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollX", 0);
                scroller.setDuration(computeAnimationDuration(-getScrollX(), 0, false));
                scroller.addUpdateListener(new ScrollAnimationListener(SwipeableOverlay.this, SwipeableOverlay$AnimationAxis.X));
                break;
            default:
                break;
        }
        // An unknown rotation starts no animation, so no end listener runs.
        if (scroller == null) {
            return;
        }
        scroller.addListener(new SwipeAnimationEndListener(SwipeableOverlay$InteractionType.SWIPED_BACK, controller));
        scroller.start();
    }

    /**
     * Unlock the main screen by smoothly scrolling the content away.
     * @param initialVelocity The initial velocity in swipe direction
     */
    public void swipeAway (float initialVelocity){
        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/swipeAwayAndUnlock");
        // Removing the touch listener stops further drags. This animation has no
        // ScrollAnimationListener, so a touch cannot interrupt it.
        ObjectAnimator scroller = null;
        // Disable further touch handling
        setOnTouchListener(null);
        final int displayRotation = display.getRotation();
        int screenSize = this.screenSize;
        // The target is the larger display side, which moves the content fully off screen in
        // either orientation. ROTATION_180 and ROTATION_270 scroll to the negative side.
        switch (displayRotation) {
        case Surface.ROTATION_0:
            scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollY", screenSize);
            scroller.setDuration(computeAnimationDuration(getScrollY(), initialVelocity, true));
            break;
        case Surface.ROTATION_90:
            scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollX", screenSize);
            scroller.setDuration(computeAnimationDuration(getScrollX(), initialVelocity, true));
            break;
        case Surface.ROTATION_180:
            scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollY", -screenSize);
            scroller.setDuration(computeAnimationDuration(-getScrollY(), initialVelocity, true));
            break;
        case Surface.ROTATION_270:
            scroller = ObjectAnimator.ofInt(SwipeableOverlay.this, "scrollX", -screenSize);
            scroller.setDuration(computeAnimationDuration(-getScrollX(), initialVelocity, true));
            break;
        default:
            break;
        }
        if (scroller == null) {
            return;
        }
        scroller.addListener(new SwipeAnimationEndListener(SwipeableOverlay$InteractionType.SWIPED_AWAY, controller));
        scroller.start();
    }

    /**
     * Creates and initializes the overlay with its lock icon.
     * @param context The context in which this view will be created.
     */
    public SwipeableOverlay(final Context context) {
        super(context);

        this.context = context;

        // Only overlayContainer paints black. The overlay itself has no background of its own.
        setBackgroundColor(Color.TRANSPARENT);

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        final int buttonSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
        final float buttonSizeDpi = 45; // The button size is 45dp
        // Both sizes come from these metrics. screenSize takes the larger side, so swipe
        // thresholds and scroll targets stay the same after rotation.
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: at a density of 2.0, 45 dp gives 90 px.
        buttonSize = (int) TypedValue.applyDimension(buttonSizeUnit, buttonSizeDpi, metrics);

        //The width of the swipe area
        screenSize = Math.max(metrics.heightPixels, metrics.widthPixels);

        // Create the layout params for the lock icon overlay
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayContainer = new RelativeLayout(context);
        overlayContainer.setLayoutParams(params);
        overlayContainer.setBackgroundColor(Color.BLACK);

        // Create the lock icon
        lockView = new LockIconView(context);
        final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        lockView.setLayoutParams(params1);
        overlayContainer.addView(lockView);
        addView(overlayContainer);
    }

    /**
     * Rotates the lock icon, handle and hint against the display rotation so they stay upright.
     * Then it places the handle and hint at the edge the drag starts from.
     */
    private void updateViewsRotation () {
        final View view = contentView;
        final TextView hint = hintView;

        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/updateViewsRotation");

        final int displayRotation = display.getRotation();
        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/display rotation [displayRotation=" + displayRotation + "]");
        // Views turn opposite to the display: ROTATION_90 gives -90 degrees and ROTATION_270 gives
        // 90 degrees.
        switch (displayRotation) {
        case Surface.ROTATION_90:
            rotateViews(-90f, lockView, view, hint);
            break;
        case Surface.ROTATION_180:
            rotateViews(180f, lockView, view, hint);
            break;
        case Surface.ROTATION_270:
            rotateViews(90f, lockView, view, hint);
            break;
        case Surface.ROTATION_0:
            rotateViews(0f, lockView, view, hint);
            break;
        default:
            break;
        }

        final int displayRotation1 = display.getRotation();
        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/display rotation [displayRotation=" + displayRotation1 + "]");

        // From API 35 on, the handle and hint are placed by RelativeLayout rules. Older versions
        // shift them with translations instead.
        if (Build.VERSION.SDK_INT >= 35) {
            // Position the handle and hint with layout rules
            if (contentView == null || hintView == null) {
                // The rules need both views. The rotation above has already been applied when this
                // returns.
                return;
            }

            // New params on every call mean rules from a previous rotation do not carry over.
            RelativeLayout.LayoutParams hintLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, buttonSize);
            RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(buttonSize,buttonSize);
            RelativeLayout.LayoutParams lockViewlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // 40 px margins on every side keep the handle apart from the hint and the screen edge.
            contentLayoutParams.setMargins(40,40,40,40);

            switch (displayRotation1) {
                case Surface.ROTATION_90:

                    hintLayoutParams.addRule(ALIGN_PARENT_END, TRUE);
                    hintLayoutParams.addRule(CENTER_VERTICAL, TRUE);
                    hintView.setLayoutParams(hintLayoutParams);

                    // The handle's rules refer to hintView.getId(), so hintView needs an id for
                    // the handle to sit next to it.
                    contentLayoutParams.addRule(LEFT_OF, hintView.getId());
                    contentLayoutParams.addRule(CENTER_VERTICAL, hintView.getId());
                    contentView.setLayoutParams(contentLayoutParams);

                    lockViewlayoutParams.addRule(CENTER_IN_PARENT, TRUE);
                    lockView.setLayoutParams(lockViewlayoutParams);
                    break;
                case Surface.ROTATION_180:

                    hintLayoutParams.addRule(ALIGN_PARENT_TOP, TRUE);
                    hintLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
                    hintView.setLayoutParams(hintLayoutParams);

                    contentLayoutParams.addRule(BELOW, hintView.getId());
                    contentLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
                    contentView.setLayoutParams(contentLayoutParams);

                    lockViewlayoutParams.addRule(CENTER_IN_PARENT, TRUE);
                    lockView.setLayoutParams(lockViewlayoutParams);
                    break;
                case Surface.ROTATION_270:

                    hintLayoutParams.addRule(ALIGN_PARENT_START, TRUE);
                    hintLayoutParams.addRule(CENTER_VERTICAL, TRUE);
                    hintView.setLayoutParams(hintLayoutParams);

                    contentLayoutParams.addRule(RIGHT_OF, hintView.getId());
                    contentLayoutParams.addRule(CENTER_VERTICAL, hintView.getId());
                    contentView.setLayoutParams(contentLayoutParams);

                    lockViewlayoutParams.addRule(CENTER_IN_PARENT, TRUE);
                    lockView.setLayoutParams(lockViewlayoutParams);
                    break;
                case Surface.ROTATION_0:

                    hintLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
                    hintLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
                    hintView.setLayoutParams(hintLayoutParams);

                    contentLayoutParams.addRule(ABOVE, hintView.getId());
                    contentLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
                    contentView.setLayoutParams(contentLayoutParams);

                    lockViewlayoutParams.addRule(CENTER_IN_PARENT, TRUE);
                    lockView.setLayoutParams(lockViewlayoutParams);
                    break;
                default:
                    break;
            }

        } else {
            // Position the handle and hint by translating them towards the screen edge
            View view1 = contentView;
            final int screenSize = this.screenSize;
            final int buttonSize = this.buttonSize;
            // Offsets count from each view's laid-out position. Example: screenSize 1920 and
            // buttonSize 90 move the handle 960 - 135 = 825 px and the hint 915 px, so the hint
            // sits at the edge and the handle one button further in.
            if (view1 != null) {
                switch (displayRotation1) {
                    case Surface.ROTATION_0:
                        view1.setTranslationY((screenSize * 0.5f) - (buttonSize * 1.5f));
                        // The other axis is reset to 0 to clear any translation left from a
                        // previous rotation.
                        contentView.setTranslationX(0);
                        break;
                    case Surface.ROTATION_90:
                        view1.setTranslationX((screenSize * 0.5f) - (buttonSize * 1.5f));
                        contentView.setTranslationY(0);
                        break;
                    case Surface.ROTATION_180:
                        view1.setTranslationY((-screenSize * 0.5f) + (buttonSize * 1.5f));
                        contentView.setTranslationX(0);
                        break;
                    case Surface.ROTATION_270:
                        view1.setTranslationX((-screenSize * 0.5f) + (buttonSize * 1.5f));
                        contentView.setTranslationY(0);
                        break;
                    default:
                        break;
                }
            }
            View hintView1 = hintView;
            if (hintView1 != null) {
                switch (displayRotation1) {
                    case Surface.ROTATION_0:
                        hintView1.setTranslationY((screenSize * 0.5f) - (buttonSize * 0.5f));
                        hintView.setTranslationX(0);
                        break;
                    case Surface.ROTATION_90:
                        hintView1.setTranslationX((screenSize * 0.5f) - (buttonSize * 0.5f));
                        hintView.setTranslationY(0);
                        break;
                    case Surface.ROTATION_180:
                        hintView1.setTranslationY((-screenSize * 0.5f) + (buttonSize * 0.5f));
                        hintView.setTranslationX(0);
                        break;
                    case Surface.ROTATION_270:
                        hintView1.setTranslationX((-screenSize * 0.5f) + (buttonSize * 0.5f));
                        hintView.setTranslationY(0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * This function must be called when an orientation update is needed.
     */
    public void updateOrientation() {
        Logger.logDebug(Logger.LogCategory.UI, "SwipeableOverlay/updateOrientation");
        updateViewsRotation();
    }

}
