/*
 * Owns the map engine, its MapController and one render view child, driven through a shared
 * GestureTouchHandler; the child is a MapGLSurfaceView or a MapGLView, chosen by MapViewType. The
 * constructor builds the engine and controller first, applies the touch and gesture options, then
 * creates the render view with the frame rate, overlay and EGL settings. resume starts drawing,
 * and stepFling advances fling gestures one tick at a time from the shared TouchGestureState.
 * moveTo animates the camera toward a screen point, and while touchHeld is true it keeps
 * re-triggering itself through holdRunnable and moveCallback, scrolling steadily toward the held
 * point.
 */
package app.map.view2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import animation.AnimationOption;
import animation.AnimationOption.AnimationType;
import app.bike.map.TouchEvent;
import app.bike.map.TouchEvent.TouchAction;
import app.display.MapTouchController;
import app.display.TouchGestureState;
import app.display.TouchGestureState.GestureMode;
import app.map.MapCameraController.CameraAnimationCallback;
import app.map.MapCameraController.CameraOptionsTag;
import app.map.MapCameraController.GestureListener;
import app.map.MapController;
import camera.CameraState;
import app.map.view.MapContext2;
import app.util4.MapPosition;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.NTMapOptions;
import maps.util.GeoUtils;
import map.traffic.DoubleTapCenter;
import map.traffic.MapViewType;
import map.traffic.MultiTouchCenter;
import map.traffic.TrackingMode;
import screen.MapLayoutHandler;
import screen.MapScreen;
import widget.LayoutWidget;

import java.util.Timer;

public final class MapView extends FrameLayout implements MapViewApi {
    /**
     * Payload-less CLEAR action that resetRenderState sends to the engine's input handler to drop
     * the layers' press state.
     */
    public static final TouchEvent CLEAR_EVENT = new TouchEvent(null, TouchAction.CLEAR);
    /**
     * 300 ms linear animation used for every moveTo camera move.
     */
    public final AnimationOption zoomAnimation;
    public final MapContext2 engine;
    public int frameRate;
    public final boolean mediaOverlay;
    public final MapController mapController;
    public MapViewType mapViewType;
    public final boolean backgroundDraw;
    public final boolean preserveEglContext;
    public final FrameLayout touchBlocker;
    public View renderView;
    public MultiTouchCenter multiTouchCenter;
    public DoubleTapCenter doubleTapCenter;
    /**
     * Repeating TapTimeoutTask timer started by resume and cancelled by MapContainer's pause,
     * resume and destroyMap.
     */
    public Timer refreshTimer;
    public GestureListener touchListener;
    public final CameraAnimationCallback moveCallback;
    public final Handler handler;
    public final Runnable holdRunnable;
    public final GestureTouchHandler viewCallback;
    public CameraOptionsTag layoutListener;
    public final TouchGestureState gestureState;
    public final int screenDensity;
    /**
     * Set by resume and cleared by MapContainer's pause and resume; setMapViewType resumes a new
     * render view only while it is true.
     */
    public boolean started;
    public boolean hasTouchFocus;

    public MapView(Context context, NTMapOptions options, FrameLayout layer) {
        super(context);
        this.longPressScroll = false;
        this.touchHeld = false;
        this.touchPoint = new PointF();
        this.handler = new Handler();
        // Re-aims the camera at the held point under the controller lock; force makes moveTo run
        // even though the point has not moved, and once touchHeld is false the loop stops.
        this.holdRunnable = new Runnable() {
            @Override
            public final void run() {
                MapView mapView = MapView.this;
                MapController controller = mapView.mapController;
                if (mapView.touchHeld) {
                    controller.lock();
                    try {
                        mapView.moveTo(mapView.touchPoint.x, mapView.touchPoint.y, true);
                    } finally {
                        controller.unlock();
                    }
                }
            }
        };
        this.started = false;
        this.screenDensity = GeoUtils.getDensityTileSize(context);
        this.touchBlocker = layer;
        this.gestureState = new TouchGestureState(context);
        MapTouchController touchCallback = new MapTouchController(this);
        options.getMapTouchInterceptor();
        this.gestureState.touchController = touchCallback;
        this.hasTouchFocus = false;
        this.touchHeld = false;
        this.zoomAnimation = new AnimationOption(300, AnimationType.LINEAR);
        // onAnimationStart schedules holdRunnable 100 ms later, and moveTo removes any pending one
        // before starting the next animation. So while the touch is held, a new 300 ms move
        // replaces the running one about every 100 ms. A cancelled animation re-aims at once
        // instead of waiting.
        this.moveCallback = new CameraAnimationCallback() {
            @Override
            public final void onAnimationStart() {
                MapView.this.handler.postDelayed(MapView.this.holdRunnable, 100);
            }

            @Override
            public final void onAnimationEnd() {
            }

            @Override
            public final void onAnimationCancel() {
                MapView mapView = MapView.this;
                MapController controller = mapView.mapController;
                if (mapView.touchHeld) {
                    controller.lock();
                    try {
                        mapView.moveTo(mapView.touchPoint.x, mapView.touchPoint.y, true);
                    } finally {
                        controller.unlock();
                    }
                }
            }
        };
        // The engine must exist before the controller, which takes it as an argument.
        this.engine = new MapContext2(context, options);
        this.mapController = new MapController(context, options, this, this.engine);
        // renderView is still null here, so this only stores the clamped rate; it reaches the
        // render view further down.
        setFrameRate(options.getFrameRate());
        // Relies on touchBlocker, which is assigned above.
        setTouchEnabled(options.isTouchEnabled());
        setTouchDirectionEnabled(options.isTouchDirectionEnabled());
        setTouchTiltEnabled(options.isTouchTiltEnabled());
        setMultiTouchScrollEnabled(options.isMultiTouchScrollEnabled());
        setMultiTouchFlingEnabled(options.isMultiTouchFlingEnabled());
        setLongPressScrollEnabled(options.isLongPressScrollEnabled());
        setDoubleTapCenterPoint(options.getDoubleTapCenterPoint());
        setMultiTouchCenterPoint(options.getMultiTouchCenterPoint());
        // Created after the controller and settings, and handed to whichever render view is built
        // next.
        this.viewCallback = new GestureTouchHandler(this);
        this.mapViewType = options.getMapViewType();
        this.mediaOverlay = options.isMediaOverlay();
        this.backgroundDraw = options.isBackGroundDraw();
        this.preserveEglContext = options.isPreserveEGLContextOnPause();
        // Any type other than SURFACE gets a MapGLView.
        if (this.mapViewType == MapViewType.SURFACE) {
            this.renderView = new MapGLSurfaceView(getContext(), this.viewCallback);
        } else {
            this.renderView = new MapGLView(getContext(), this.viewCallback);
        }
        ((MapRenderView) this.renderView).setFrameRate(this.frameRate);
        ((MapRenderView) this.renderView).setZOrderMediaOverlay(this.mediaOverlay);
        ((MapRenderView) this.renderView).setPreserveEGLContextOnPause(this.preserveEglContext);
        addView(this.renderView);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        MapController controller = this.mapController;
        CameraState camera = controller.getCamera();
        camera.getTileCamera().setClientSize(r - l, b - t);
        camera.applyOffsetX();
        camera.applyOffsetY();
        if (this.layoutListener != null) {
            LayoutWidget widget = ((MapScreen) ((MapLayoutHandler) this.layoutListener).host).layoutWidget;
            if (widget != null) {
                widget.onMapLayout();
            }
        }
        controller.setMapChanged(true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mapController.setMapChanged(true);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (this.renderView != null) {
            ((MapRenderView) this.renderView).setVisibility(visibility);
        }
    }

    @Override
    public final void setOnMapLayoutListener(CameraOptionsTag listener) {
        this.layoutListener = listener;
    }

    @Override
    public final void setOnMapTouchListener(GestureListener listener) {
        this.touchListener = listener;
    }

    /**
     * Clamps to 1..60, so 0 becomes 1 and 120 becomes 60, which keeps MapGLSurfaceView's 1000 /
     * fps from dividing by zero.
     */
    public final void setFrameRate(int fps) {
        if (fps < 1) {
            fps = 1;
        } else if (fps > 60) {
            fps = 60;
        }
        this.frameRate = fps;
        if (this.renderView != null) {
            ((MapRenderView) this.renderView).setFrameRate(this.frameRate);
        }
    }

    @Override
    public final void setMapViewType(MapViewType mapViewType) {
        if (this.mapViewType != mapViewType) {
            if (getChildCount() > 0) {
                ((MapRenderView) this.renderView).detachCallback();
                removeAllViews();
                ((MapRenderView) this.renderView).onPause();
            }
            this.mapViewType = mapViewType;
            if (mapViewType == MapViewType.SURFACE) {
                this.renderView = new MapGLSurfaceView(getContext(), this.viewCallback);
            } else {
                this.renderView = new MapGLView(getContext(), this.viewCallback);
            }
            ((MapRenderView) this.renderView).setFrameRate(this.frameRate);
            ((MapRenderView) this.renderView).setZOrderMediaOverlay(this.mediaOverlay);
            ((MapRenderView) this.renderView).setPreserveEGLContextOnPause(this.preserveEglContext);
            ((MapRenderView) this.renderView).setVisibility(getVisibility());
            addView(this.renderView);
            if (this.started) {
                ((MapRenderView) this.renderView).onResume();
            }
        }
    }

    /**
     * In order: clears press state, resumes the GL context under the engine lock, ends any hold
     * loop, restarts the refresh timer, and last resumes the render view.
     */
    public final void resume() {
        this.started = true;
        resetRenderState();
        MapContext2 engine = this.engine;
        synchronized (engine) {
            engine.glContext.onResume();
        }
        this.touchHeld = false;
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
        this.refreshTimer = new Timer();
        // Fires at once and then every 5000 ms; any earlier timer is cancelled above, so only one
        // runs.
        this.refreshTimer.scheduleAtFixedRate(new TapTimeoutTask(this), 0, 5000);
        ((MapRenderView) this.renderView).onResume();
    }

    public void setDoubleTapCenterPoint(DoubleTapCenter point) {
        this.doubleTapCenter = point;
    }

    public void setLongPressScrollEnabled(boolean flag) {
        this.longPressScroll = flag;
    }

    public void setMultiTouchCenterPoint(MultiTouchCenter point) {
        this.multiTouchCenter = point;
    }

    public void setMultiTouchFlingEnabled(boolean flag) {
        this.gestureState.multiTouchFlingEnabled = flag;
    }

    public void setMultiTouchScrollEnabled(boolean flag) {
        this.gestureState.multiTouchScrollEnabled = flag;
    }

    @Override
    public final void setTouchDirectionEnabled(boolean enabled) {
        this.gestureState.touchDirectionEnabled = enabled;
    }

    @Override
    public final void setTouchEnabled(boolean touchEnabled) {
        // Touch is turned off by showing the clickable touch layer that MapContainer stacks above
        // the map, so that layer takes the touches instead.
        if (touchEnabled) {
            this.touchBlocker.setVisibility(View.GONE);
        } else {
            this.touchBlocker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setTouchTiltEnabled(boolean enabled) {
        this.gestureState.touchTiltEnabled = enabled;
    }

    @Override
    public final void setTouchZoomEnabled(boolean enabled) {
        this.gestureState.touchZoomEnabled = enabled;
    }

    public final int getFrameRate() {
        return this.frameRate;
    }

    public final MapController getMapController() {
        return this.mapController;
    }

    public final MapViewType getMapViewType() {
        return this.mapViewType;
    }

    @Override
    public final void stopGestures() {
        this.gestureState.stop();
    }

    /**
     * Runs one tick of the current fling: the first block handles FLING and DOUBLE_TAP_FLING, the
     * second MULTI_TAP_FLING; any other mode does nothing.
     */
    @Override
    public final void stepFling() {
        int rotateDelta;
        float panDeltaX;
        float panDeltaY;
        float scaleFactor;
        float newScale;
        if (this.gestureState.mode == GestureMode.FLING || this.gestureState.mode == GestureMode.DOUBLE_TAP_FLING) {
            this.gestureState.animating = true;
            float rx;
            float ry;
            // Distance the scroller moved since the last tick; for example, lastPoint (100, 40)
            // and current (130, 55) give (30, 15). A finished scroller yields no movement.
            synchronized (this.gestureState.scroller) {
                if (this.gestureState.scroller.isFinished()) {
                    rx = 0.0f;
                    ry = 0.0f;
                } else {
                    this.gestureState.scroller.computeScrollOffset();
                    float x = (float) this.gestureState.scroller.getCurrX();
                    float y = (float) this.gestureState.scroller.getCurrY();
                    rx = x - this.gestureState.lastPoint.x;
                    ry = y - this.gestureState.lastPoint.y;
                    this.gestureState.lastPoint.set(x, y);
                }
            }
            float dx = rx;
            float dy = ry;
            if (this.gestureState.touchController != null) {
                if (this.gestureState.mode == GestureMode.FLING) {
                    // A single-finger fling takes over the camera: pending animations are
                    // cancelled, press state is cleared and tracking is switched off before
                    // scrolling.
                    MapView owner = this.gestureState.touchController.getListener();
                    MapController controller = owner.mapController;
                    controller.lock();
                    try {
                        controller.cancelAnimations();
                        owner.resetRenderState();
                        controller.setTrackingMode(TrackingMode.NONE, false);
                        // Downward flings are damped by the current tilt
                        if (dy > 0.0f && dy > dx) {
                            // With tilt 40 the factor is 0.6, so (dx, dy) = (2, 10) becomes (1.2,
                            // 6).
                            float tiltFactor = (100.0f - controller.getCamera().getTileCamera().getTilt()) / 100.0f;
                            dy *= tiltFactor;
                            dx *= tiltFactor;
                        }
                        controller.scrollBy(-dx, -dy);
                    } finally {
                        controller.unlock();
                    }
                } else if (this.gestureState.mode == GestureMode.DOUBLE_TAP_FLING) {
                    this.gestureState.touchController.zoomBy(dx, dy);
                }
            }
            // When the scroller is done, a plain fling also calls stopFollow, and the gesture
            // ends.
            if (this.gestureState.scroller.isFinished()) {
                if (this.gestureState.touchController != null && this.gestureState.mode == GestureMode.FLING) {
                    this.gestureState.touchController.stopFollow();
                }
                this.gestureState.animating = false;
                this.gestureState.mode = GestureMode.NONE;
            }
        }
        if (this.gestureState.mode == GestureMode.MULTI_TAP_FLING) {
            // With multi-touch fling disabled, the mode is dropped to NONE at once below.
            if (this.gestureState.multiTouchFlingEnabled) {
                this.gestureState.animating = true;
                synchronized (this.gestureState.scroller) {
                    if (this.gestureState.scroller.isFinished()) {
                        panDeltaX = 0.0f;
                        panDeltaY = 0.0f;
                    } else {
                        this.gestureState.scroller.computeScrollOffset();
                        float x2 = (float) this.gestureState.scroller.getCurrX();
                        float y2 = (float) this.gestureState.scroller.getCurrY();
                        // The delta here is lastPoint minus current, the reverse of the
                        // single-finger case.
                        panDeltaX = this.gestureState.lastPoint.x - x2;
                        panDeltaY = this.gestureState.lastPoint.y - y2;
                        this.gestureState.lastPoint.set(x2, y2);
                    }
                }
                // Heading advances by rotationVelocity / 60, truncated; velocity 150 gives +2
                // degrees. The delta is then wrapped into 0..359, so -2 becomes 358. Velocity
                // decays by 0.9 each tick, and once its magnitude is below 60 the step truncates
                // to 0 and rotation counts as done.
                int newHeading = this.gestureState.heading + ((int) (this.gestureState.rotationVelocity / 60.0f));
                rotateDelta = newHeading - this.gestureState.heading;
                while (rotateDelta >= 360) {
                    rotateDelta -= 360;
                }
                while (rotateDelta < 0) {
                    rotateDelta += 360;
                }
                this.gestureState.heading = newHeading;
                this.gestureState.rotationVelocity = this.gestureState.rotationVelocity * 0.9f;
                boolean rotateDone = rotateDelta == 0;
                // The step added to scale is positive in both directions, and a quarter as large
                // when shrinking: velocity 3 gives 0.1 and velocity -3 gives 0.025.
                if (this.gestureState.scaleVelocity < 0.0f) {
                    scaleFactor = (this.gestureState.scaleVelocity / -2.0f) / 60.0f;
                } else {
                    scaleFactor = (this.gestureState.scaleVelocity * 2.0f) / 60.0f;
                }
                newScale = this.gestureState.scale + scaleFactor;
                if (newScale < this.gestureState.minScale) {
                    newScale = this.gestureState.minScale;
                }
                // The per-tick factor is above 1 for positive velocity and below 1 for negative:
                // from scale 1, velocity 3 gives 1.1 and velocity -3 gives 1 / 1.025, about 0.976.
                if (this.gestureState.scaleVelocity < 0.0f) {
                    scaleFactor = this.gestureState.scale / newScale;
                } else {
                    scaleFactor = newScale / this.gestureState.scale;
                }
                this.gestureState.scale = newScale;
                this.gestureState.scaleVelocity = this.gestureState.scaleVelocity * 0.9f;
                // Scaling counts as done once the factor is within 0.01 of 1.
                boolean scaleDone = Math.abs(scaleFactor - 1.0f) < 0.01f;
                if (this.gestureState.touchController != null) {
                    // Pans first, then rotates and scales around the stored focus point; the scale
                    // factor is passed through setHeading.
                    this.gestureState.touchController.startPan(this.gestureState.focus.x, this.gestureState.focus.y, panDeltaX, panDeltaY);
                    if (!rotateDone) {
                        this.gestureState.touchController.rotateBy(this.gestureState.focus.x, this.gestureState.focus.y, rotateDelta);
                    }
                    if (!scaleDone && scaleFactor > 0.0f) {
                        this.gestureState.touchController.setHeading(this.gestureState.focus.x, this.gestureState.focus.y, scaleFactor);
                    }
                }
                // The gesture ends only when panning, rotation and scaling have all settled; the
                // return skips the mode reset below.
                if (this.gestureState.scroller.isFinished() && rotateDone && scaleDone) {
                    this.gestureState.animating = false;
                    this.gestureState.mode = GestureMode.NONE;
                }
                return;
            }
            this.gestureState.mode = GestureMode.NONE;
        }
    }

    /**
     * The user is operating the map (a touch begins, a double tap lands, two fingers tilt or
     * rotate): the layers drop their press state, as at each touch-controller gesture.
     */
    public final void onMapOperated() {
        resetRenderState();
    }

    /**
     * Called by resume, pause, each single-finger fling step and onMapOperated.
     */
    public final void resetRenderState() {
        this.engine.inputHandler.onEvent(CLEAR_EVENT);
    }

    /**
     * While true, holdRunnable and moveCallback keep re-aiming the camera at touchPoint.
     */
    public boolean touchHeld;
    public boolean longPressScroll;
    /**
     * Last target point in view pixels, compared by moveTo and reused by the hold loop.
     */
    public final PointF touchPoint;

    /**
     * Skips unless forced or the point moved by a whole pixel after truncation; (10.2, 5.9) after
     * (10.8, 5.1) both truncate to (10, 5) and is ignored. Otherwise it records the point, cancels
     * the running animation and any pending hold step, and stops tracking. It animates to the
     * point only if the point lies inside the view and outside the sky rect. A point off the view
     * or in the sky starts no animation, so the hold loop ends there.
     */
    public final void moveTo(float x, float y, boolean force) {
        if (force || !(((int) x == ((int) this.touchPoint.x) && ((int) y == ((int) this.touchPoint.y))))) {
            this.touchPoint.set(x, y);
            MapController controller = this.mapController;
            controller.cancelAnimations();
            CameraState camera = controller.getCamera();
            this.handler.removeCallbacks(this.holdRunnable);
            controller.setTrackingMode(TrackingMode.NONE, false);
            // For a 1080-pixel-wide view, x = 1079.9 truncates to 1079 and passes, while x = 1080
            // or any negative x is rejected.
            if (!camera.getTileCamera().getSkyRect().contains(x, y) && !(0.0f > x) && ((int) x) < getWidth() && !(0.0f > y) && ((int) y) < getHeight()) {
                NTGeoLocation geo = camera.getTileCamera().clientToWorld(this.touchPoint);
                NTGeoLocation copy = new NTGeoLocation(geo);
                MapPosition request = new MapPosition();
                request.location = new NTGeoLocation(copy);
                request.zoom = Float.MIN_VALUE;
                request.tilt = Float.MIN_VALUE;
                request.direction = Float.MIN_VALUE;
                request.scale = Float.MIN_VALUE;
                controller.animateToPosition(request, this.zoomAnimation, this.moveCallback);
            }
        }
    }
}
