/*
 * Turns touch events on the map view into map operations and advances the map's animations once
 * per render tick. Each event goes first to the engine's input handler. Events the engine does not
 * consume run a mode machine kept in the view's shared TouchGestureState, whose mode, anchors,
 * timestamps and velocities carry over from one call to the next, so events must arrive in order
 * from a single gesture stream. One-finger events cover touch-down, long-press drag, scrolling
 * after a pinch, double-tap zoom and slide, and flings on lift. Two-finger events are classified
 * as tilt, scale, rotation or pan and then applied, with map changes made under the MapController
 * lock that tickAnimation also takes.
 */
package app.map.view2;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import app.bike.map.TouchEvent;
import app.display.MapTouchController;
import app.display.TouchGestureState;
import app.display.TouchGestureState.GestureMode;
import app.map.MapController;
import app.map.view.MapContext2;
import app.util4.HighwayNaviParams;
import map.traffic.DoubleTapCenter;
import map.traffic.TrackingMode;

/**
 * Serves as the RenderCallback that MapGLView, MapRenderer and RenderLoopTask cast back to this
 * class to reach the map view and its engine.
 */
public final class GestureTouchHandler implements MapRenderView.RenderCallback {

    /**
     * The owning view; its engine, mapController, gestureState, touchHeld and hasTouchFocus are
     * read and written by both methods.
     */
    public final MapView map;

    public GestureTouchHandler(MapView mapView) {
        this.map = mapView;
    }

    /**
     * Events consumed by the engine's layers stop here and count as handled. Other events run the
     * mode state machine, then feed the scale and gesture detectors. Returns true unless the
     * gesture detector gets the final say.
     */
    public final boolean onTouchEvent2(MotionEvent event) {
        MapView mapView = this.map;
        // The engine's layers see every event first; a true result skips all gesture handling and
        // the method returns true.
        boolean within = mapView.engine.inputHandler.onTouchEvent(event);
        if (!within) {
            TouchGestureState gestureState = mapView.gestureState;
            float doubleTapDragThreshold = gestureState.doubleTapDragThreshold;
            float pinchMoveThreshold = gestureState.pinchMoveThreshold;
            float scrollScale = gestureState.scrollScale;
            Runnable tapRunnable = gestureState.tapRunnable;
            Handler handler = gestureState.handler;
            int pointerCount = event.getPointerCount();
            // multiTouch remembers whether the previous event had two or more pointers, which is
            // how the change from two fingers to one is detected.
            if (pointerCount <= 1) {
                // Dropping from two fingers to one cancels any pending tap and restarts
                // single-finger tracking at the remaining finger. A two-finger gesture never
                // classified as tilt, scale or rotation (still MULTI_TAP) ends as
                // AFTER_MULTI_EVENT_NONE; any other ends as AFTER_MULTI_EVENT_DONE, which can
                // later fling.
                if (gestureState.multiTouch && pointerCount == 1) {
                    if (gestureState.touchController != null) {
                        gestureState.touchController.cancelPendingTap();
                    }
                    gestureState.lastPoint.set(event.getX(), event.getY());
                    if (gestureState.mode == GestureMode.MULTI_TAP) {
                        gestureState.mode = GestureMode.AFTER_MULTI_EVENT_NONE;
                    } else {
                        gestureState.mode = GestureMode.AFTER_MULTI_EVENT_DONE;
                    }
                }
                gestureState.multiTouch = false;
            } else {
                gestureState.multiTouch = true;
                // Masked actions 5 and 6 are ACTION_POINTER_DOWN and ACTION_POINTER_UP. Clearing
                // the stored ids when exactly two pointers are present forces the re-anchor below
                // on that event, even if the same two ids are still listed.
                if (((event.getAction() & 0xff) == 5 || (event.getAction() & 0xff) == 6) && pointerCount == 2) {
                    gestureState.pointerId0 = Integer.MIN_VALUE;
                    gestureState.pointerId1 = Integer.MIN_VALUE;
                }
                // Runs when the first two pointer ids differ from the stored pair. Both start
                // points become the pan base (firstA/B) and the tilt base (anchorA/B), and the
                // starting distance and angle become the references for the scale and rotation
                // tests. For example, fingers at (100,100) and (100,300) give a pinchDistance of
                // 200.
                if (gestureState.pointerId0 != event.getPointerId(0) || gestureState.pointerId1 != event.getPointerId(1)) {
                    if (gestureState.touchController != null) {
                        gestureState.touchController.cancelPendingTap();
                    }
                    GestureMode gestureMode = gestureState.mode;
                    // A fresh start from idle or from MULTI_TAP gives MULTI_TAP; any other mode
                    // gives MULTI_TAP_RESET. RESET is classified the same way but is left out of
                    // the velocity update at the end of the two-finger path.
                    if (gestureMode == GestureMode.NONE || gestureState.mode == GestureMode.MULTI_TAP) {
                        gestureState.mode = GestureMode.MULTI_TAP;
                    } else {
                        gestureState.mode = GestureMode.MULTI_TAP_RESET;
                    }
                    gestureState.firstA.set(event.getX(0), event.getY(0));
                    gestureState.firstB.set(event.getX(1), event.getY(1));
                    gestureState.anchorA.set(event.getX(0), event.getY(0));
                    gestureState.anchorB.set(event.getX(1), event.getY(1));
                    gestureState.pinchDistance = (float) Math.sqrt((gestureState.firstB.x - gestureState.firstA.x) * (gestureState.firstB.x - gestureState.firstA.x) + ((gestureState.firstB.y - gestureState.firstA.y) * (gestureState.firstB.y - gestureState.firstA.y)));
                    gestureState.pinchAngle = TouchGestureState.angleBetween(gestureState.firstA.x, gestureState.firstA.y, gestureState.anchorB.x, gestureState.anchorB.y);
                    gestureState.pointerId0 = event.getPointerId(0);
                    gestureState.pointerId1 = event.getPointerId(1);
                }
            }
            if (!gestureState.multiTouch) {
                GestureMode singleMode = gestureState.mode;
                singleTouch: {
                    // DOUBLE_TAP and DOUBLE_TAP_SLIDE are handled as a double-tap gesture
                    if (singleMode != GestureMode.DOUBLE_TAP && singleMode != GestureMode.DOUBLE_TAP_SLIDE) {
                        int action = event.getAction();
                        // Action codes are 0 down, 1 up, 2 move and 3 cancel. Move is handled
                        // first, up and cancel share the finishing code, and any other action does
                        // nothing here.
                        if (action != 0) {
                            if (action != 1) {
                                if (action == 2) {
                                    GestureMode current = gestureState.mode;
                                    // During a long press, each move either moves the held item
                                    // through moveTo (when touchHeld) or goes to the engine as a
                                    // TOUCH_DRAG. Both run under the same controller lock that
                                    // tickAnimation takes around update.
                                    if (current == GestureMode.LONG_PRESS) {
                                        MapTouchController controller = gestureState.touchController;
                                        if (controller != null) {
                                            float x = event.getX();
                                            float y = event.getY();
                                            MapView owner = controller.getListener();
                                            MapController mapController = owner.mapController;
                                            mapController.lock();
                                            try {
                                                if (owner.touchHeld) {
                                                    owner.moveTo(x, y, false);
                                                } else {
                                                    MapContext2 engine = owner.engine;
                                                    TouchEvent touchEvent = new TouchEvent(new NTVector2(x, y), TouchEvent.TouchAction.TOUCH_DRAG);
                                                    engine.inputHandler.onEvent(touchEvent);
                                                }
                                            } finally {
                                                mapController.unlock();
                                            }
                                        }
                                        break singleTouch;
                                    }
                                    // Only AFTER_SCROLL acts here, and every mode other than the
                                    // two post-pinch ones ignores the move. Those moves may still
                                    // reach the gesture detector at the end of the method.
                                    if (current != GestureMode.AFTER_MULTI_EVENT_NONE && current != GestureMode.AFTER_MULTI_EVENT_DONE) {
                                        if (current == GestureMode.AFTER_SCROLL) {
                                            // dx and dy run from the new point back to the last
                                            // one, so a finger moving 10 px right gives dx = -10
                                            // and panTo receives the opposite of the finger
                                            // motion. velocity keeps that sign, and the fling on
                                            // lift negates it back.
                                            float dx = gestureState.lastPoint.x - event.getX();
                                            float dy = gestureState.lastPoint.y - event.getY();
                                            long lastMoveTime = gestureState.lastMoveTime;
                                            // Integer.MIN_VALUE marks that there was no previous
                                            // move, so the first move after a reset pans without
                                            // setting a velocity.
                                            if (lastMoveTime != Integer.MIN_VALUE) {
                                                float factor = TouchGestureState.timeFactor(lastMoveTime);
                                                gestureState.velocity.set(dx / factor, dy / factor);
                                            }
                                            gestureState.lastMoveTime = System.currentTimeMillis();
                                            gestureState.touchController.panTo(dx, dy);
                                            gestureState.lastPoint.set(event.getX(), event.getY());
                                        }
                                        break singleTouch;
                                    }
                                    // After two fingers drop to one, the remaining finger must
                                    // travel at least moveThreshold from its position at the lift
                                    // before scrolling starts. With a threshold of 10, moving 6
                                    // right and 8 down gives exactly 10 and switches to
                                    // AFTER_SCROLL. lastPoint is not moved here, so the first
                                    // scroll pan, on the next move, covers the whole distance from
                                    // that point.
                                    float dx = gestureState.lastPoint.x - event.getX();
                                    float dy = gestureState.lastPoint.y - event.getY();
                                    if (Math.sqrt(dy * dy + dx * dx) >= gestureState.moveThreshold) {
                                        gestureState.mode = GestureMode.AFTER_SCROLL;
                                    }
                                    break singleTouch;
                                }
                                if (action != 3) {
                                    break singleTouch;
                                }
                            }
                            // On up or cancel, a scroll or post-pinch drag ends in a fling whose
                            // velocity is passed to startFling negated, in the finger's direction,
                            // and the velocity tracking is cleared. In AFTER_MULTI_EVENT_DONE that
                            // velocity is the one left over from the two-finger pan. Any other
                            // non-idle mode only cancels a pending tap.
                            GestureMode current = gestureState.mode;
                            if (current == GestureMode.AFTER_SCROLL) {
                                gestureState.mode = GestureMode.FLING;
                                PointF velocity = gestureState.velocity;
                                gestureState.startFling(event, -velocity.x, -velocity.y, scrollScale);
                                gestureState.lastMoveTime = Integer.MIN_VALUE;
                                gestureState.velocity.set(0.0f, 0.0f);
                            } else if (current == GestureMode.AFTER_MULTI_EVENT_DONE) {
                                gestureState.mode = GestureMode.MULTI_TAP_FLING;
                                PointF velocity = gestureState.velocity;
                                gestureState.startFling(event, -velocity.x, -velocity.y, scrollScale);
                                gestureState.lastMoveTime = Integer.MIN_VALUE;
                                gestureState.velocity.set(0.0f, 0.0f);
                            } else {
                                MapTouchController controller = gestureState.touchController;
                                if (controller != null && current != GestureMode.NONE) {
                                    controller.cancelPendingTap();
                                }
                            }
                        } else {
                            // On touch down, the queued tapRunnable and the view's pending
                            // holdRunnable are removed, the held state is cleared, running map
                            // animations are cancelled and TOUCH_DOWN is reported to the engine.
                            // The mode is set to NONE after resetGesture.
                            handler.removeCallbacks(tapRunnable);
                            gestureState.resetGesture();
                            MapTouchController controller = gestureState.touchController;
                            if (controller != null) {
                                float x = event.getX();
                                float y = event.getY();
                                MapView owner = controller.getListener();
                                MapController mapController = owner.mapController;
                                mapController.lock();
                                try {
                                    owner.handler.removeCallbacks(owner.holdRunnable);
                                    if (owner.touchHeld) {
                                        owner.touchHeld = false;
                                    }
                                    mapController.cancelAnimations();
                                    owner.onMapOperated();
                                    MapContext2 engine = owner.engine;
                                    TouchEvent touchEvent = new TouchEvent(new NTVector2(x, y), TouchEvent.TouchAction.TOUCH_DOWN);
                                    engine.inputHandler.onEvent(touchEvent);
                                } finally {
                                    mapController.unlock();
                                }
                            }
                            gestureState.mode = GestureMode.NONE;
                        }
                    } else {
                        // Every event in the double-tap path removes the queued tapRunnable.
                        handler.removeCallbacks(tapRunnable);
                        float x = event.getX();
                        float y = event.getY();
                        int action = event.getAction();
                        // Only move, up and cancel act here; a down event in a double-tap mode
                        // does nothing beyond removing the tap callback.
                        if (action != 1) {
                            if (action == 2) {
                                // Moves are measured from doubleTapPoint, and the gesture stays a
                                // plain DOUBLE_TAP until |dx| or |dy| reaches
                                // doubleTapDragThreshold. Once it is a slide, each move zooms by
                                // the offset from the previous point, which then becomes the new
                                // reference, so the first slide step includes the whole distance
                                // from the tap. With a threshold of 20, a move to (+5, +25)
                                // switches to slide and zooms by (5, 25).
                                PointF doubleTapPoint = gestureState.doubleTapPoint;
                                float dx = x - doubleTapPoint.x;
                                float dy = y - doubleTapPoint.y;
                                if (gestureState.mode == GestureMode.DOUBLE_TAP) {
                                    if (Math.abs(dx) < doubleTapDragThreshold && Math.abs(dy) < doubleTapDragThreshold) {
                                        break singleTouch;
                                    }
                                    gestureState.mode = GestureMode.DOUBLE_TAP_SLIDE;
                                }
                                if (gestureState.touchController != null) {
                                    gestureState.touchController.zoomBy(dx, dy);
                                }
                                long doubleTapTime = gestureState.doubleTapTime;
                                if (doubleTapTime != Integer.MIN_VALUE) {
                                    float factor = TouchGestureState.timeFactor(doubleTapTime);
                                    // Here dx runs from the previous point to the current one, so
                                    // unlike the scroll velocity this one is used without negation
                                    // for the fling.
                                    gestureState.doubleTapVelocity.set(dx / factor, dy / factor);
                                }
                                gestureState.doubleTapTime = System.currentTimeMillis();
                                gestureState.doubleTapPoint.set(x, y);
                                break singleTouch;
                            }
                            if (action != 3) {
                                break singleTouch;
                            }
                        }
                        GestureMode current = gestureState.mode;
                        // Lifting or cancelling after a slide flings the zoom with the last slide
                        // velocity and doubleTapFlingScale. In that case the mode stays
                        // DOUBLE_TAP_FLING and doubleTapPoint is left as it is. Any other ending
                        // resets doubleTapPoint to ORIGIN and the mode to NONE.
                        if (current == GestureMode.DOUBLE_TAP_SLIDE) {
                            gestureState.mode = GestureMode.DOUBLE_TAP_FLING;
                            PointF doubleTapVelocity = gestureState.doubleTapVelocity;
                            gestureState.startFling(event, doubleTapVelocity.x, doubleTapVelocity.y, gestureState.doubleTapFlingScale);
                            gestureState.doubleTapTime = Integer.MIN_VALUE;
                            gestureState.doubleTapVelocity.set(0.0f, 0.0f);
                        } else {
                            // A double tap without a slide gives a single zoom step, made under
                            // the lock after cancelling running animations.
                            if (current == GestureMode.DOUBLE_TAP) {
                                MapTouchController controller = gestureState.touchController;
                                if (controller != null) {
                                    float tapX = event.getX();
                                    float tapY = event.getY();
                                    MapView owner = controller.getListener();
                                    MapController mapController = owner.mapController;
                                    mapController.lock();
                                    try {
                                        mapController.cancelAnimations();
                                        owner.onMapOperated();
                                        // While tracking, a double tap always zooms in without a
                                        // location. Otherwise the view's doubleTapCenter picks:
                                        // MAP_CENTER (0) does the same, TOUCH_FOCUS (1) zooms in at
                                        // the tapped spot; 2 zooms out there. 1 and 2 do nothing
                                        // when hitTest reports a hit at the tap.
                                        if (mapController.getTrackingState().getMode() != TrackingMode.NONE) {
                                            mapController.zoomIn(null);
                                        } else {
                                            // Only MAP_CENTER maps to 0; every other
                                            // doubleTapCenter value gives 1.
                                            int actionOrdinal = owner.doubleTapCenter == DoubleTapCenter.MAP_CENTER ? 0 : 1;
                                            if (actionOrdinal != 0) {
                                                if (actionOrdinal != 1) {
                                                    if (actionOrdinal == 2 && !mapController.isInSkyRect(tapX, tapY)) {
                                                        NTGeoLocation location = mapController.clientToLocation(tapX, tapY);
                                                        new PointF(tapX, tapY);
                                                        mapController.zoomOut(new HighwayNaviParams(location));
                                                    }
                                                } else if (!mapController.isInSkyRect(tapX, tapY)) {
                                                    NTGeoLocation location = mapController.clientToLocation(tapX, tapY);
                                                    new PointF(tapX, tapY);
                                                    mapController.zoomIn(new HighwayNaviParams(location));
                                                }
                                            } else {
                                                mapController.zoomIn(null);
                                            }
                                        }
                                    } finally {
                                        mapController.unlock();
                                    }
                                }
                            }
                            PointF origin = TouchGestureState.ORIGIN;
                            gestureState.doubleTapPoint.set(origin.x, origin.y);
                            gestureState.mode = GestureMode.NONE;
                        }
                    }
                }
            } else {
                switch (gestureState.mode) {
                    // these states keep their mode while two fingers are down
                    case MULTI_TAP:
                    case MULTI_TAP_RESET:
                    case MULTI_TAP_DIRECTION:
                    case MULTI_TAP_TILT:
                    case MULTI_TAP_SCALE:
                    case MULTI_TAP_DIRECTION_SCALE:
                        break;
                    // Any mode outside the two-finger family becomes MULTI_TAP and cancels a
                    // pending tap, so the classification below starts fresh.
                    default: {
                        gestureState.mode = GestureMode.MULTI_TAP;
                        if (gestureState.touchController != null) {
                            gestureState.touchController.cancelPendingTap();
                        }
                        break;
                    }
                }
                float x0 = event.getX(0);
                float y0 = event.getY(0);
                float x1 = event.getX(1);
                float y1 = event.getY(1);
                // The midpoint (centerX, centerY) is the pivot for pans and rotations. sumX and
                // sumY are compared against the previous event's firstA plus firstB to measure how
                // far the midpoint moved.
                float sumX = x0 + x1;
                float centerX = sumX / 2.0f;
                float sumY = y0 + y1;
                float centerY = sumY / 2.0f;
                GestureMode current = gestureState.mode;
                twoFinger: {
                    // After the switch above, only MULTI_TAP_SCALE reaches this branch. Scaling
                    // itself is left to the scale detector, whose listener is gestureState, so
                    // this step only pans by the midpoint's movement since the previous event.
                    // Previous x values of 100 and 300 and current values of 110 and 310 give panX
                    // = (400 - 420) / 2 = -10.
                    if (current != GestureMode.MULTI_TAP && current != GestureMode.MULTI_TAP_RESET && current != GestureMode.MULTI_TAP_DIRECTION && current != GestureMode.MULTI_TAP_TILT && current != GestureMode.MULTI_TAP_DIRECTION_SCALE) {
                        float panX = (gestureState.firstA.x + gestureState.firstB.x - sumX) / 2.0f;
                        float panY = (gestureState.firstA.y + gestureState.firstB.y - sumY) / 2.0f;
                        if (gestureState.multiTouchScrollEnabled && gestureState.touchController != null) {
                            gestureState.touchController.startPan(centerX, centerY, panX, panY);
                        }
                    } else {
                        // An unclassified gesture is tested for tilt, then scale, then rotation;
                        // the first match sets the mode, and if none matches the event is a plain
                        // pan.
                        if (current == GestureMode.MULTI_TAP || current == GestureMode.MULTI_TAP_RESET) {
                            int angle = TouchGestureState.angleBetween(x0, y0, x1, y1);
                            int normalizedAngle = angle % 180;
                            boolean handled;
                            tiltCheck: {
                                // For a tilt, the angle between the fingers, taken modulo 180,
                                // must be between 60 and 120, and both fingers must have moved at
                                // least doubleTapDragThreshold in the same vertical direction from
                                // their anchors. One finger up and one down, or either finger
                                // short of the threshold, is not a tilt.
                                if (60 <= normalizedAngle && normalizedAngle <= 120) {
                                    PointF anchorA = gestureState.anchorA;
                                    float dyA = y0 - anchorA.y;
                                    float dyB = y1 - gestureState.anchorB.y;
                                    if (gestureState.touchTiltEnabled) {
                                        if (!(dyA >= doubleTapDragThreshold) || !(dyB >= doubleTapDragThreshold)) {
                                            float negativeThreshold = -doubleTapDragThreshold;
                                            if (!(dyA <= negativeThreshold) || !(dyB <= negativeThreshold)) {
                                                handled = false;
                                                break tiltCheck;
                                            }
                                        }
                                        // Entering tilt re-anchors both fingers at their current
                                        // points and clears zoom, tilt and pan timing, so older
                                        // velocities do not carry over. The tilt applied on this
                                        // event is therefore zero.
                                        gestureState.mode = GestureMode.MULTI_TAP_TILT;
                                        anchorA.set(x0, y0);
                                        gestureState.anchorB.set(x1, y1);
                                        gestureState.zoomTime = Integer.MIN_VALUE;
                                        gestureState.zoomVelocity = 0.0f;
                                        gestureState.tiltTime = Integer.MIN_VALUE;
                                        gestureState.tiltVelocity = 0.0f;
                                        gestureState.lastMoveTime = Integer.MIN_VALUE;
                                        gestureState.velocity.set(0.0f, 0.0f);
                                        handled = true;
                                    } else {
                                        handled = false;
                                    }
                                } else {
                                    handled = false;
                                }
                            }
                            float dx = x1 - x0;
                            float dy = y1 - y0;
                            float distance = (float) Math.sqrt(dy * dy + dx * dx);
                            // Scale wins when the finger distance differs from the starting
                            // distance by more than pinchMoveThreshold. Starting 200 apart with a
                            // threshold of 20, a distance of 225 switches to MULTI_TAP_SCALE, and
                            // the stored distance is then replaced by a large negative value.
                            if (!handled && gestureState.touchZoomEnabled && Math.abs(distance - gestureState.pinchDistance) > pinchMoveThreshold) {
                                gestureState.pinchDistance = -2.1474836E09F;
                                gestureState.mode = GestureMode.MULTI_TAP_SCALE;
                                gestureState.zoomTime = Integer.MIN_VALUE;
                                gestureState.zoomVelocity = 0.0f;
                                handled = true;
                            }
                            if (!handled) {
                                int startAngle = gestureState.pinchAngle;
                                // Rotation needs the raw angle to differ from the starting
                                // pinchAngle by at least 8. pinchAngle then moves to the current
                                // angle, so the rotation applied below on this same event is zero
                                // and only later turning rotates the map.
                                if (gestureState.touchDirectionEnabled && gestureState.mode != GestureMode.MULTI_TAP_SCALE && Math.abs((double) (angle - startAngle)) >= 8.0) {
                                    gestureState.mode = GestureMode.MULTI_TAP_DIRECTION;
                                    gestureState.pinchAngle = angle;
                                    gestureState.tiltTime = Integer.MIN_VALUE;
                                    gestureState.tiltVelocity = 0.0f;
                                    handled = true;
                                }
                            }
                            if (!handled) {
                                // With no tilt, scale or rotation, the midpoint's movement since
                                // the previous event pans the map and the apply step below is
                                // skipped.
                                float panX = (gestureState.firstA.x + gestureState.firstB.x - sumX) / 2.0f;
                                float panY = (gestureState.firstA.y + gestureState.firstB.y - sumY) / 2.0f;
                                if (!gestureState.multiTouchScrollEnabled) {
                                    break twoFinger;
                                }
                                if (gestureState.touchController != null) {
                                    gestureState.touchController.startPan(centerX, centerY, panX, panY);
                                }
                                break twoFinger;
                            }
                        }
                        GestureMode updated = gestureState.mode;
                        // The tilt change is half the sum of both fingers' vertical moves since
                        // the anchors, divided by tiltScale and negated, so upward finger motion
                        // increases tilt. Both fingers moving 30 px up give -60 / 2 = -30; with a
                        // tiltScale of 10 that is -3, and negated +3 is added to the camera tilt.
                        // The anchors then move to the current points, so each event adds only its
                        // own step.
                        if (updated == GestureMode.MULTI_TAP_TILT) {
                            float tilt = (sumY - (gestureState.anchorA.y + gestureState.anchorB.y)) / 2.0f / gestureState.tiltScale * -1.0f;
                            if (tilt != 0.0f) {
                                MapTouchController controller = gestureState.touchController;
                                if (controller != null) {
                                    MapView owner = controller.getListener();
                                    MapController mapController = owner.mapController;
                                    mapController.lock();
                                    try {
                                        mapController.cancelAnimations();
                                        owner.onMapOperated();
                                        mapController.setTilt(mapController.getCamera().getTileCamera().getTilt() + tilt, false);
                                    } finally {
                                        mapController.unlock();
                                    }
                                }
                                gestureState.anchorA.set(x0, y0);
                                gestureState.anchorB.set(x1, y1);
                            }
                        } else if (updated == GestureMode.MULTI_TAP_DIRECTION || updated == GestureMode.MULTI_TAP_DIRECTION_SCALE) {
                            if (updated == GestureMode.MULTI_TAP_DIRECTION) {
                                float dx = x1 - x0;
                                float dy = y1 - y0;
                                if (Math.abs((float) Math.sqrt(dy * dy + dx * dx) - gestureState.pinchDistance) > pinchMoveThreshold) {
                                    MapTouchController controller = gestureState.touchController;
                                    if (controller != null) {
                                        MapView owner = controller.getListener();
                                        MapController mapController = owner.mapController;
                                        mapController.lock();
                                        try {
                                            mapController.cancelAnimations();
                                            owner.onMapOperated();
                                        } finally {
                                            mapController.unlock();
                                        }
                                    }
                                    gestureState.pinchDistance = -2.1474836E09F;
                                    gestureState.mode = GestureMode.MULTI_TAP_DIRECTION_SCALE;
                                }
                            }
                            float panX = (gestureState.firstA.x + gestureState.firstB.x - sumX) / 2.0f;
                            float panY = (gestureState.firstA.y + gestureState.firstB.y - sumY) / 2.0f;
                            if (gestureState.multiTouchScrollEnabled && gestureState.touchController != null) {
                                gestureState.touchController.startPan(centerX, centerY, panX, panY);
                            }
                            int angle = TouchGestureState.angleBetween(x0, y0, x1, y1);
                            int angleDelta = angle - gestureState.pinchAngle;
                            // zoomVelocity is filled here from the angle change divided by the
                            // timeFactor since zoomTime, not from a change in distance.
                            long zoomTime = gestureState.zoomTime;
                            if (zoomTime != Integer.MIN_VALUE) {
                                gestureState.zoomVelocity = angleDelta / TouchGestureState.timeFactor(zoomTime);
                            }
                            gestureState.zoomTime = System.currentTimeMillis();
                            // pinchAngle moves only when the integer angle changes, so rotateBy
                            // always gets a non-zero delta, and finger turns smaller than one unit
                            // add up until they reach a whole unit.
                            if (angleDelta != 0) {
                                gestureState.lastZoomCenter.set(centerX, centerY);
                                if (gestureState.touchController != null) {
                                    gestureState.touchController.rotateBy(centerX, centerY, angleDelta);
                                }
                                gestureState.pinchAngle = angle;
                            }
                        }
                    }
                }
                // The two-finger pan velocity is the midpoint's movement since the previous event
                // divided by timeFactor. It is skipped for RESET and TILT and when there is no
                // earlier timestamp, and it is the velocity a fling uses after lifting to one
                // finger from AFTER_MULTI_EVENT_DONE.
                if (gestureState.lastMoveTime != Integer.MIN_VALUE) {
                    GestureMode updated = gestureState.mode;
                    if (updated != GestureMode.MULTI_TAP_RESET && updated != GestureMode.MULTI_TAP_TILT) {
                        float panX = (gestureState.firstA.x + gestureState.firstB.x - (event.getX(1) + event.getX(0))) / 2.0f;
                        float panY = (gestureState.firstA.y + gestureState.firstB.y - (event.getY(1) + event.getY(0))) / 2.0f;
                        float factor = TouchGestureState.timeFactor(gestureState.lastMoveTime);
                        gestureState.velocity.set(panX / factor, panY / factor);
                    }
                }
                // firstA and firstB end each two-finger event holding that event's points, which
                // makes every pan above a per-event delta.
                gestureState.lastMoveTime = System.currentTimeMillis();
                gestureState.firstA.set(event.getX(0), event.getY(0));
                gestureState.firstB.set(event.getX(1), event.getY(1));
            }
            // Every event the engine did not consume reaches the scale detector after the mode
            // machine, with one finger or two.
            ScaleGestureDetector scaleDetector = gestureState.scaleDetector;
            if (scaleDetector != null) {
                boolean inProgress = scaleDetector.isInProgress();
                gestureState.scaleDetector.onTouchEvent(event);
                // With one finger down, a scale the detector reports as in progress, such as its
                // quick-scale double-tap drag, is dropped by replacing the detector with a fresh
                // one that receives this same event. One-finger zoom thus stays with the
                // double-tap code.
                if (!gestureState.multiTouch && gestureState.scaleDetector.isInProgress()) {
                    Context context = gestureState.context;
                    gestureState.scaleDetector = new ScaleGestureDetector(context, gestureState);
                    gestureState.scaleDetector.onTouchEvent(event);
                }
                // While a scale runs, or was running before this event, or the mode is
                // MULTI_TAP_SCALE, the event counts as handled and the gesture detector does not
                // see it.
                if (gestureState.mode == GestureMode.MULTI_TAP_SCALE || inProgress || gestureState.scaleDetector.isInProgress()) {
                    return true;
                }
            }
            // The gesture detector gets only one-finger events outside the rotation and tilt
            // modes, and its answer becomes the return value; every other path returns true.
            if (!gestureState.multiTouch) {
                GestureMode current = gestureState.mode;
                if (current != GestureMode.MULTI_TAP_DIRECTION && current != GestureMode.MULTI_TAP_DIRECTION_SCALE && current != GestureMode.MULTI_TAP_TILT) {
                    GestureDetector gestureDetector = gestureState.gestureDetector;
                    if (gestureDetector != null) {
                        return gestureDetector.onTouchEvent(event);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Called from RenderLoopTask on the timer thread, it advances the controller's animations to
     * the current time under the lock and returns whether a frame should be requested. A pending
     * hasTouchFocus, set by TapTimeoutTask, forces one true result even when nothing updated, and
     * is cleared here.
     */
    public final boolean tickAnimation() {
        MapView mapView = map;
        MapController mapController = mapView.mapController;
        mapController.lock();
        boolean updated;
        try {
            updated = mapController.update(System.currentTimeMillis());
        } finally {
            mapController.unlock();
        }
        if (!updated && !mapView.hasTouchFocus) {
            return false;
        }
        mapView.hasTouchFocus = false;
        return true;
    }
}
