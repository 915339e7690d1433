/*
 * Hosts the map in a FrameLayout. setupMap builds a MapView, stacks three full-size layers above
 * it, then applies any start or resume request recorded before the map existed. pause, resume,
 * destroyMap and getMap act only once setupMap has set mapView, and their effect depends on the
 * map's backgroundDraw option: pause stops rendering only without background drawing, while resume
 * tears rendering down only with it.
 */
package app.map.view2;

import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.map.MapCameraController;
import app.map.MapController;
import app.map.view.MapContext2;
import blink.GLLayer;

import com.sysazo.components.map3.options.NTMapOptions;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import java.util.Collection;

public final class MapContainer extends FrameLayout implements MapProvider {
    public final FrameLayout backgroundLayer;
    public final FrameLayout overlayLayer;
    public final FrameLayout touchLayer;
    public MapView mapView;

    // Requests made before the map exists; applied in setupMap
    public boolean startRequested = false;
    public boolean resumeRequested = false;

    public MapContainer(ContextWrapper context) {
        super(context, null);
        this.overlayLayer = new FrameLayout(getContext());
        this.backgroundLayer = new FrameLayout(getContext());
        this.touchLayer = new FrameLayout(getContext());
    }

    public final void setupMap(NTMapOptions options) {
        FrameLayout background = this.backgroundLayer;
        FrameLayout touchLayer = this.touchLayer;
        // A layout id of -1 leaves the container's own id unchanged.
        if (options.getMapLayoutId() != -1) {
            setId(options.getMapLayoutId());
        }
        background.setBackgroundColor(16777216);
        touchLayer.setClickable(true);
        // The touch layer becomes the MapView's touch blocker, which setTouchEnabled shows or
        // hides.
        this.mapView = new MapView(getContext(), options, touchLayer);
        // FrameLayout draws later children on top, so this order puts the map at the bottom, then
        // the touch layer, the background layer and the overlay layer.
        addView(this.mapView);
        addView(touchLayer, new ViewGroup.LayoutParams(-1, -1));
        addView(background, new ViewGroup.LayoutParams(-1, -1));
        addView(this.overlayLayer, new ViewGroup.LayoutParams(-1, -1));
        // Marks the engine started under its lock and starts every renderer and manager of the GL
        // context; with background drawing, rendering resumes here rather than through the resume
        // request below.
        if (this.startRequested) {
            MapContext2 engine = this.mapView.engine;
            synchronized (engine) {
                engine.started = true;
                NTMapGLContext glContext = engine.glContext;
                for (GLLayer layer : (Collection<GLLayer>) glContext.getRenderers().values()) {
                    layer.onStart();
                }
                for (NTAbstractGLManager manager : (Collection<NTAbstractGLManager>) glContext.getManagers().values()) {
                    manager.onStart();
                }
            }
            if (this.mapView.backgroundDraw) {
                this.mapView.resume();
            }
        }
        // Without background drawing, rendering resumes only if a resume was requested; if both
        // requests are set, mapView.resume runs exactly once in either mode.
        if (this.resumeRequested && !this.mapView.backgroundDraw) {
            this.mapView.resume();
        }
    }

    /**
     * Clears press state before destroying the engine, then releases the tile camera, drops every
     * pending message on the controller's handler and cancels the refresh timer; mapView itself
     * stays set.
     */
    public final void destroyMap() {
        if (this.mapView != null) {
            this.mapView.resetRenderState();
            this.mapView.engine.destroy();
            MapController controller = this.mapView.mapController;
            controller.getCamera().getTileCamera().release();
            controller.getHandler().removeCallbacksAndMessages(null);
            if (this.mapView.refreshTimer != null) {
                this.mapView.refreshTimer.cancel();
                this.mapView.refreshTimer = null;
            }
        }
    }

    /**
     * With background drawing, only the pending resume request is cleared and the map keeps
     * drawing.
     */
    public final void pause() {
        this.resumeRequested = false;
        if (this.mapView != null && !this.mapView.backgroundDraw) {
            this.mapView.resetRenderState();
            this.mapView.engine.pause();
            if (this.mapView.refreshTimer != null) {
                this.mapView.refreshTimer.cancel();
                this.mapView.refreshTimer = null;
            }
            ((MapRenderView) this.mapView.renderView).onPause();
            this.mapView.started = false;
        }
    }

    /**
     * Clears the start request; with background drawing this runs the same teardown that pause
     * runs without it, and engine.stop() runs whenever a map exists.
     */
    public final void resume() {
        this.startRequested = false;
        if (this.mapView != null) {
            MapContext2 engine = this.mapView.engine;
            if (this.mapView.backgroundDraw) {
                this.mapView.resetRenderState();
                engine.pause();
                if (this.mapView.refreshTimer != null) {
                    this.mapView.refreshTimer.cancel();
                    this.mapView.refreshTimer = null;
                }
                ((MapRenderView) this.mapView.renderView).onPause();
                this.mapView.started = false;
            }
            engine.stop();
        }
    }

    @Override
    public MapCameraController getMap() {
        if (this.mapView != null) {
            return new MapCameraController(this.mapView.getMapController());
        }
        return null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (this.mapView != null) {
            this.mapView.setVisibility(visibility);
        }
    }
}
