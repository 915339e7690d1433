package app.display;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.map.view2.MapView;


/**
 * The gesture state of one map view: the current gesture mode, the points and times the touch
 * handler (app.map.view2.GestureTouchHandler) measures from, the fling scroller, and the scale and
 * gesture detectors it feeds. Times hold Integer.MIN_VALUE while unset; velocities are per second.
 */
public final class TouchGestureState implements ScaleGestureDetector.OnScaleGestureListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /** What the fingers are doing now. */
    public enum GestureMode {
        NONE,
        LONG_PRESS,
        AFTER_SCROLL,
        FLING,
        DOUBLE_TAP,
        DOUBLE_TAP_SLIDE,
        DOUBLE_TAP_FLING,
        AFTER_MULTI_EVENT_NONE,
        AFTER_MULTI_EVENT_DONE,
        MULTI_TAP,
        MULTI_TAP_RESET,
        MULTI_TAP_DIRECTION,
        MULTI_TAP_TILT,
        MULTI_TAP_SCALE,
        MULTI_TAP_DIRECTION_SCALE,
        MULTI_TAP_FLING
    }

    /** The unset double-tap point. */
    public static final PointF ORIGIN = new PointF(0.0f, 0.0f);

    public final Context context;
    public final Handler handler = new Handler();
    public GestureMode mode = GestureMode.NONE;
    public MapTouchController touchController;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public final Scroller scroller;

    public final float moveThreshold;
    public final float doubleTapDragThreshold;
    public final float pinchMoveThreshold;
    public final float tiltScale;
    public float scrollScale = 1.0f;
    public float doubleTapFlingScale = 1.0f;
    public float minScale = 0.1f;

    public boolean multiTouch;
    public boolean animating;
    public boolean multiTouchFlingEnabled = true;
    public boolean multiTouchScrollEnabled = true;
    public boolean touchDirectionEnabled = true;
    public boolean touchTiltEnabled = true;
    /** Pinch and double-tap zoom; when false both are skipped. */
    public boolean touchZoomEnabled = true;

    public int pointerId0 = Integer.MIN_VALUE;
    public int pointerId1 = Integer.MIN_VALUE;
    public final PointF firstA = new PointF();
    public final PointF firstB = new PointF();
    public final PointF anchorA = new PointF();
    public final PointF anchorB = new PointF();
    public final PointF lastPoint = new PointF();
    public final PointF velocity = new PointF();
    public final PointF doubleTapPoint = new PointF();
    public final PointF doubleTapVelocity = new PointF();
    public final PointF lastZoomCenter = new PointF();
    public final PointF focus = new PointF();

    public long lastMoveTime = Integer.MIN_VALUE;
    public long doubleTapTime = Integer.MIN_VALUE;
    public long zoomTime = Integer.MIN_VALUE;
    public long tiltTime = Integer.MIN_VALUE;
    public float pinchDistance;
    public int pinchAngle;
    public float zoomVelocity;
    public float tiltVelocity;
    public float scaleVelocity;

    /** Multi-touch fling: heading turned so far, rotation speed (degrees a second), scale reached. */
    public int heading;
    public float rotationVelocity;
    public float scale = 1.0f;

    /** A single tap, run once the double-tap timeout has passed without a second tap. */
    public final Runnable tapRunnable = new Runnable() {
        @Override
        public void run() {
            MapTouchController controller = touchController;
            if (controller != null) {
                controller.onTouchUp(tapPoint.x, tapPoint.y);
            }
        }
    };
    private final PointF tapPoint = new PointF();

    public TouchGestureState(Context context) {
        this.context = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float slop = configuration.getScaledTouchSlop();
        this.moveThreshold = slop;
        this.doubleTapDragThreshold = slop;
        this.pinchMoveThreshold = slop * 2.0f;
        this.tiltScale = context.getResources().getDisplayMetrics().density;
        this.scroller = new Scroller(context);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setOnDoubleTapListener(this);
    }

    /** Seconds since the given time (at least a millisecond), the divisor of every velocity. */
    public static float timeFactor(long time) {
        return Math.max(1L, System.currentTimeMillis() - time) / 1000.0f;
    }

    /** Angle in whole degrees (0..359) of the line from the first point to the second. */
    public static int angleBetween(float x0, float y0, float x1, float y1) {
        int angle = (int) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * Starts the scroller from the event's point with the given velocity times scale. A
     * multi-touch fling also carries on the rotation and scale speeds around the last centre.
     */
    public void startFling(MotionEvent event, float velocityX, float velocityY, float scale) {
        float x = event.getX();
        float y = event.getY();
        synchronized (scroller) {
            scroller.forceFinished(true);
            lastPoint.set(x, y);
            scroller.fling((int) x, (int) y, (int) (velocityX * scale), (int) (velocityY * scale),
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (mode == GestureMode.MULTI_TAP_FLING) {
            focus.set(lastZoomCenter.x, lastZoomCenter.y);
            heading = 0;
            rotationVelocity = zoomVelocity;
            this.scale = 1.0f;
        }
        animating = true;
    }

    /** Drops what a previous gesture left: fling, speeds and sentinels. */
    public void resetGesture() {
        synchronized (scroller) {
            scroller.forceFinished(true);
        }
        animating = false;
        multiTouch = false;
        pointerId0 = Integer.MIN_VALUE;
        pointerId1 = Integer.MIN_VALUE;
        lastMoveTime = Integer.MIN_VALUE;
        doubleTapTime = Integer.MIN_VALUE;
        zoomTime = Integer.MIN_VALUE;
        tiltTime = Integer.MIN_VALUE;
        velocity.set(0.0f, 0.0f);
        doubleTapVelocity.set(0.0f, 0.0f);
        zoomVelocity = 0.0f;
        tiltVelocity = 0.0f;
        scaleVelocity = 0.0f;
        rotationVelocity = 0.0f;
    }

    /** Stops any running gesture and fling; the mode returns to NONE. */
    public void stop() {
        handler.removeCallbacks(tapRunnable);
        resetGesture();
        mode = GestureMode.NONE;
    }

    // GestureDetector: down records the start point, a scroll starts panning, a single tap is
    // confirmed after the double-tap timeout, a double tap starts the double-tap zoom.

    @Override
    public boolean onDown(MotionEvent e) {
        lastPoint.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mode == GestureMode.NONE && !multiTouch) {
            mode = GestureMode.AFTER_SCROLL;
            if (touchController != null) {
                touchController.panTo(distanceX, distanceY);
            }
            lastPoint.set(e2.getX(), e2.getY());
            lastMoveTime = System.currentTimeMillis();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (mode != GestureMode.NONE) {
            return;
        }
        mode = GestureMode.LONG_PRESS;
        // With long-press scroll on, holding the finger keeps moving the map towards it (the map
        // view's hold loop); the release's cancelPendingTap ends it.
        MapTouchController controller = touchController;
        if (controller != null && controller.getListener().longPressScroll) {
            MapView owner = controller.getListener();
            owner.mapController.lock();
            try {
                owner.touchHeld = true;
                owner.moveTo(e.getX(), e.getY(), true);
            } finally {
                owner.mapController.unlock();
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        tapPoint.set(e.getX(), e.getY());
        handler.post(tapRunnable);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!touchZoomEnabled) {
            return false;
        }
        handler.removeCallbacks(tapRunnable);
        mode = GestureMode.DOUBLE_TAP;
        doubleTapPoint.set(e.getX(), e.getY());
        doubleTapTime = Integer.MIN_VALUE;
        doubleTapVelocity.set(0.0f, 0.0f);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    // ScaleGestureDetector: a pinch zooms by the detector's factor around its focus while the
    // mode is a scaling one, and records the scale speed for the multi-touch fling.

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleVelocity = 0.0f;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (mode != GestureMode.MULTI_TAP_SCALE && mode != GestureMode.MULTI_TAP_DIRECTION_SCALE) {
            return false;
        }
        float factor = detector.getScaleFactor();
        focus.set(detector.getFocusX(), detector.getFocusY());
        lastZoomCenter.set(focus.x, focus.y);
        long delta = Math.max(1L, detector.getTimeDelta());
        scaleVelocity = (factor - 1.0f) / (delta / 1000.0f);
        if (touchController != null) {
            touchController.setHeading(focus.x, focus.y, factor);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
