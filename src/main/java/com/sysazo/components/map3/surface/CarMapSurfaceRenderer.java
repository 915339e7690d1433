package com.sysazo.components.map3.surface;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.widget.Scroller;

import androidx.car.app.CarContext;

import com.sysazo.components.map3.options.NTMapOptions;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import java.util.Timer;
import java.util.TimerTask;

import app.map.MapCameraController;
import app.map.MapController;
import app.map.view.MapContext2;
import app.map.view2.MapView;
import app.map.view2.MapViewApi;
import app.time.Clock;
import app.util4.HighwayNaviParams;
import blink.GLLayer;
import camera.CameraState;
import map.traffic.MapViewType;
import map.traffic.TrackingMode;

/**
 * The map on a car screen. The car host hands over a bare Surface instead of a view, so this
 * class builds the same engine, controller and map as the phone's MapView does, keeps its own GL
 * context on a render thread, and forwards the host's lifecycle, surface and gesture calls to the
 * engine and controller the way the phone's fragment, render view and touch handler do.
 */
public class CarMapSurfaceRenderer implements MapViewApi {

    private static final int EGL_OPENGL_ES3_BIT = 0x40;

    public final CarContext carContext;

    public final MapContext2 engine;

    public final MapController mapController;

    private final MapCameraController ntMap;

    /**
     * About 60 fps, as on the phone's render view.
     */
    public long frameIntervalMs = 17;

    private final Scroller scroller;
    private float flingLastX;
    private float flingLastY;
    private boolean flinging;

    private HandlerThread renderThread;
    private Handler renderHandler;
    private Timer renderTimer;

    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLConfig eglConfig;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public MapCameraController.GestureListener touchListener;
    public MapCameraController.CameraOptionsTag layoutListener;
    public MapViewType mapViewType;
    public boolean touchEnabled;
    public boolean touchDirectionEnabled;
    public boolean touchTiltEnabled;
    /** Pinch and double-tap zoom from the car host; when false the host's onScale is skipped. */
    public boolean touchZoomEnabled = true;
    public boolean started;

    public CarMapSurfaceRenderer(CarContext carContext, NTMapOptions mapOptions) {
        this.carContext = carContext;
        this.engine = new MapContext2(carContext, mapOptions);
        this.mapController = new MapController(carContext, mapOptions, this, this.engine);
        this.ntMap = new MapCameraController(this.mapController);
        this.scroller = new Scroller(carContext);
        this.mapViewType = mapOptions.getMapViewType();
        this.touchEnabled = mapOptions.isTouchEnabled();
        this.touchDirectionEnabled = mapOptions.isTouchDirectionEnabled();
        this.touchTiltEnabled = mapOptions.isTouchTiltEnabled();
    }

    public MapCameraController getNTMap() {
        return ntMap;
    }

    // ---- lifecycle ----

    /**
     * Starts the thread the GL context lives on; every engine call that touches GL runs there.
     */
    public void onCreate() {
        if (renderThread == null) {
            renderThread = new HandlerThread("CarMapRender");
            renderThread.start();
            renderHandler = new Handler(renderThread.getLooper());
        }
    }

    /**
     * Tells the engine's layers and managers to start, as the phone's fragment does in onStart.
     */
    public void onStart() {
        synchronized (engine) {
            engine.started = true;
            NTMapGLContext glContext = engine.glContext;
            for (GLLayer layer : glContext.getRenderers().values()) {
                layer.onStart();
            }
            for (NTAbstractGLManager manager : glContext.getManagers().values()) {
                manager.onStart();
            }
        }
    }

    /**
     * Starts the frame timer: each tick steps the controller's animations and draws a frame when
     * the camera changed.
     */
    public void onResume() {
        started = true;
        resetRenderState();
        if (renderTimer != null) {
            renderTimer.cancel();
        }
        renderTimer = new Timer();
        renderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                boolean updated;
                mapController.lock();
                try {
                    // The app's clock, which the controller's animation queues read for their start: this
                    // package's own clock reads are the test host's paused clock under Robolectric.
                    updated = mapController.update(Clock.now());
                } finally {
                    mapController.unlock();
                }
                if (updated) {
                    requestFrame();
                }
            }
        }, 0, frameIntervalMs);
    }

    public void onPause() {
        started = false;
        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }
        resetRenderState();
        engine.pause();
    }

    public void onStop() {
        engine.stop();
    }

    /**
     * The engine is destroyed on the render thread, while its GL context is still current, and
     * the thread ends after it.
     */
    public void onDestroy() {
        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }
        resetRenderState();
        final HandlerThread thread = renderThread;
        if (thread == null) {
            engine.destroy();
            return;
        }
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.destroy();
                releaseEgl();
                thread.quitSafely();
            }
        });
        renderThread = null;
        renderHandler = null;
    }

    // ---- surface ----

    /**
     * Makes a GL window over the host's surface and hands it to the engine as a new surface of
     * the given size; the controller's camera takes the size as the phone's view does on layout.
     */
    public void onSurfaceAvailable(final Surface surface, final int width, final int height) {
        onCreate();
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!createEglSurface(surface)) {
                    return;
                }
                engine.onSurfaceCreated(null, null);
                engine.onSurfaceChanged(null, width, height);
                drawFrame();
            }
        });
        mapController.lock();
        try {
            CameraState camera = mapController.getCamera();
            camera.getTileCamera().setClientSize(width, height);
            camera.applyOffsetX();
            camera.applyOffsetY();
            mapController.setMapChanged(true);
        } finally {
            mapController.unlock();
        }
    }

    /**
     * The visible or stable area changed: the map is redrawn.
     */
    public void onSurfaceRequireUpdate() {
        mapController.setMapChanged(true);
        requestFrame();
    }

    public void onSurfaceDestroy() {
        Handler handler = renderHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                destroyEglSurface();
            }
        });
    }

    /**
     * Only flags the change, as the phone's view does; the new size arrives with the surface.
     */
    public void onCarConfigurationChanged() {
        mapController.setMapChanged(true);
        requestFrame();
    }

    // ---- gestures ----

    /**
     * A drag: the distances are the previous point minus the current one, as scrollBy takes them.
     * Like a drag on the phone it ends tracking.
     */
    public void onScroll(float distanceX, float distanceY) {
        stopGestures();
        mapController.beginUpdate();
        try {
            mapController.cancelAnimations();
            resetRenderState();
            mapController.setTrackingMode(TrackingMode.NONE, false);
            mapController.scrollBy(distanceX, distanceY);
        } finally {
            mapController.endUpdate();
        }
    }

    /**
     * Starts a fling that stepFling advances each frame, as the phone's single fling does.
     */
    public void onFling(float velocityX, float velocityY) {
        synchronized (scroller) {
            scroller.forceFinished(true);
            scroller.fling(0, 0, (int) velocityX, (int) velocityY,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            flingLastX = 0.0f;
            flingLastY = 0.0f;
            flinging = true;
        }
    }

    /**
     * A pinch or a zoom button: the factor is applied around the focal point, or around the
     * centre when the host has no focal point (negative) or the map tracks the user.
     */
    public void onScale(float focusX, float focusY, float scaleFactor) {
        if (!(scaleFactor > 0.0f)) {
            return;
        }
        stopGestures();
        mapController.beginUpdate();
        try {
            mapController.cancelAnimations();
            resetRenderState();
            if (mapController.getTrackingState().getMode() != TrackingMode.NONE || focusX < 0.0f || focusY < 0.0f) {
                mapController.zoomByScale(null, scaleFactor);
            } else if (!mapController.isInSkyRect(focusX, focusY)) {
                mapController.zoomByScale(new HighwayNaviParams(mapController.clientToLocation(focusX, focusY)), scaleFactor);
            }
        } finally {
            mapController.endUpdate();
        }
    }

    // ---- MapViewApi ----

    @Override
    public void setOnMapTouchListener(MapCameraController.GestureListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void setOnMapLayoutListener(MapCameraController.CameraOptionsTag listener) {
        this.layoutListener = listener;
    }

    /**
     * The car host always gives a surface, so the type is only kept.
     */
    @Override
    public void setMapViewType(MapViewType type) {
        this.mapViewType = type;
    }

    @Override
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public void setTouchDirectionEnabled(boolean touchDirectionEnabled) {
        this.touchDirectionEnabled = touchDirectionEnabled;
    }

    @Override
    public void setTouchTiltEnabled(boolean touchTiltEnabled) {
        this.touchTiltEnabled = touchTiltEnabled;
    }

    @Override
    public void setTouchZoomEnabled(boolean touchZoomEnabled) {
        this.touchZoomEnabled = touchZoomEnabled;
    }

    @Override
    public void stopGestures() {
        synchronized (scroller) {
            scroller.forceFinished(true);
            flinging = false;
        }
    }

    /**
     * Scrolls by the fling's movement since the last step, as the phone's single fling does.
     */
    @Override
    public void stepFling() {
        float dx;
        float dy;
        synchronized (scroller) {
            if (!flinging) {
                return;
            }
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                flinging = false;
                return;
            }
            float x = scroller.getCurrX();
            float y = scroller.getCurrY();
            dx = x - flingLastX;
            dy = y - flingLastY;
            flingLastX = x;
            flingLastY = y;
        }
        mapController.cancelAnimations();
        resetRenderState();
        mapController.setTrackingMode(TrackingMode.NONE, false);
        mapController.scrollBy(-dx, -dy);
    }

    // ---- drawing ----

    public final void resetRenderState() {
        engine.inputHandler.onEvent(MapView.CLEAR_EVENT);
    }

    private void requestFrame() {
        Handler handler = renderHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        });
    }

    /**
     * Runs on the render thread; draws one frame into the window surface when there is one.
     */
    private void drawFrame() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        engine.onDrawFrame(null);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    private boolean createEglSurface(Surface surface) {
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                eglDisplay = EGL14.EGL_NO_DISPLAY;
                return false;
            }
            int[] attributes = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_DEPTH_SIZE, 16,
                    EGL14.EGL_STENCIL_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return false;
            }
            eglConfig = configs[0];
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
            eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            if (eglContext == EGL14.EGL_NO_CONTEXT) {
                return false;
            }
        }
        destroyEglSurface();
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return false;
        }
        return EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    private void destroyEglSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, eglContext);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    private void releaseEgl() {
        destroyEglSurface();
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                eglContext = EGL14.EGL_NO_CONTEXT;
            }
            EGL14.eglTerminate(eglDisplay);
            eglDisplay = EGL14.EGL_NO_DISPLAY;
        }
    }
}
