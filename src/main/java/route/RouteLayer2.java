/*
 * Route layer for a native route with an id. Its route and traffic paint selectors can be replaced
 * at any time but change only on the render thread. Setters store pending lists, and render
 * compares pending with installed by reference. On a mismatch, render destroys the old selectors
 * with the GL context and adds the new ones. Each frame it then sets or clears indoor floor data,
 * pre-renders every installed selector and draws the route. The layer also owns a tile scanner
 * over the route's native pointer, destroyed in release.
 */
package route;

import android.content.Context;

import app.map.view.GlTileCamera;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector;
import com.sysazo.components.map3.render.ndk.tile.NTNvRouteTileScanner;

import java.util.ArrayList;
import java.util.List;

import map.render.gl.GraphicContext;

public final class RouteLayer2 extends BaseRouteLayer {
    /**
     * Holds the route's tile scanner; null after release.
     */
    public TileScannerHolder tileScannerHolder;
    /**
     * Requested selector lists. render installs them only when they are a different object from
     * the installed list, so edits made in place to an installed list are not re-applied.
     */
    public List<NTNvRs6RoutePaintSelector> pendingRoutePainters;
    public List<NTNvRs6TrafficPaintSelector> pendingTrafficPainters;
    /**
     * Installed selector lists; null means none are installed.
     */
    public List<NTNvRs6RoutePaintSelector> routePainters;
    public List<NTNvRs6TrafficPaintSelector> trafficPainters;
    /**
     * Links this drawn route back to whoever added it (RouteOverlay sets its RouteCallbackKey:
     * overlay, session index and route identifier); null until set.
     */
    public Object callbackKey;
    /**
     * The style id of the route type this layer draws (RouteType.styleId), set by whoever adds
     * the layer; 0 until set.
     */
    private int styleId;

    /**
     * Always throws NullPointerException; use the constructors that take a context.
     */
    public RouteLayer2() {
        super(null, null, null);
        throw null;
    }

    public final int getStyleId() {
        return styleId;
    }

    public final void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public RouteLayer2(Context context, long routeId) {
        this(context, routeId, null, null);
    }

    /**
     * Null route painters fall back to DefaultRoutePainters at the display density. Null traffic
     * painters leave traffic without selectors. Nothing is installed until the first render.
     */
    public RouteLayer2(Context context, long routeId, ArrayList initialRoutePainters, ArrayList initialTrafficPainters) {
        super(context, new NTNvRs6Route(routeId), null);
        float density = context.getResources().getDisplayMetrics().density;
        pendingRoutePainters = initialRoutePainters == null ? new DefaultRoutePainters(density) : initialRoutePainters;
        pendingTrafficPainters = initialTrafficPainters;
        // The scanner is built on this route's native pointer, so it must be destroyed with the
        // route, as release does.
        long rs6RoutePointer = ((NTNvRs6Route) this.route).getRs6RoutePointer();
        TileScannerHolder holder = new TileScannerHolder();
        holder.scanner = new NTNvRouteTileScanner(rs6RoutePointer);
        tileScannerHolder = holder;
    }

    @Override
    public final synchronized void render(GraphicContext gl, GlTileCamera glTileCamera, NTFloorData nTFloorData) {
        if (routePainters != pendingRoutePainters) {
            NTNvRs6Route route = (NTNvRs6Route) this.route;
            // The route's selectors are cleared before the old ones are destroyed, so the route
            // never holds a destroyed selector.
            route.clearRoutePaintSelector();
            List<NTNvRs6RoutePaintSelector> oldRoutePainters = routePainters;
            if (oldRoutePainters != null) {
                for (NTNvRs6RoutePaintSelector routePaintSelector : oldRoutePainters) {
                    routePaintSelector.destroy(gl);
                }
            }
            routePainters = pendingRoutePainters;
            List<NTNvRs6RoutePaintSelector> newRoutePainters = routePainters;
            if (newRoutePainters != null) {
                for (NTNvRs6RoutePaintSelector routePaintSelector2 : newRoutePainters) {
                    route.addRoutePaintSelector(routePaintSelector2);
                }
            }
        }
        // Same swap as above for traffic selectors, run independently, so either list can change
        // alone.
        if (trafficPainters != pendingTrafficPainters) {
            NTNvRs6Route route2 = (NTNvRs6Route) route;
            route2.clearTrafficPaintSelector();
            List<NTNvRs6TrafficPaintSelector> oldTrafficPainters = trafficPainters;
            if (oldTrafficPainters != null) {
                for (NTNvRs6TrafficPaintSelector trafficPaintSelector : oldTrafficPainters) {
                    trafficPaintSelector.destroy(gl);
                }
            }
            trafficPainters = pendingTrafficPainters;
            List<NTNvRs6TrafficPaintSelector> newTrafficPainters = trafficPainters;
            if (newTrafficPainters != null) {
                for (NTNvRs6TrafficPaintSelector trafficPaintSelector2 : newTrafficPainters) {
                    route2.addTrafficPaintSelector(trafficPaintSelector2);
                }
            }
        }
        // Outdoor frames clear floor data, so an indoor floor from an earlier frame does not stay
        // applied.
        if (nTFloorData.isIndoor()) {
            ((NTNvRs6Route) route).setFloorData(nTFloorData);
        } else {
            ((NTNvRs6Route) route).clearFloorData();
        }
        // Every installed selector is pre-rendered each frame, before route.render.
        List<NTNvRs6RoutePaintSelector> installedRoutePainters = routePainters;
        if (installedRoutePainters != null) {
            for (NTNvRs6RoutePaintSelector routePaintSelector3 : installedRoutePainters) {
                routePaintSelector3.preRenderPainter(gl);
            }
        }
        List<NTNvRs6TrafficPaintSelector> installedTrafficPainters = trafficPainters;
        if (installedTrafficPainters != null) {
            for (NTNvRs6TrafficPaintSelector trafficPaintSelector3 : installedTrafficPainters) {
                trafficPaintSelector3.preRenderPainter(gl);
            }
        }
        route.render(gl, glTileCamera);
    }

    @Override
    public final synchronized void release() {
        // Destroys installed selectors with a null graphic context.
        releasePainters(null);
        // With both pending lists null, later renders find installed equal to pending and install
        // nothing.
        if (pendingRoutePainters != null) {
            pendingRoutePainters = null;
        }
        if (pendingTrafficPainters != null) {
            pendingTrafficPainters = null;
        }
        // The scanner is destroyed and dropped, so a second release finds no holder and skips this
        // step.
        TileScannerHolder holder = tileScannerHolder;
        if (holder != null) {
            holder.scanner.destroy();
            holder.scanner = null;
            tileScannerHolder = null;
        }
        super.release();
    }

    @Override
    public final synchronized void releasePainters(GraphicContext gl) {
        // Base painters are released before this class's selectors.
        super.releasePainters(gl);
        List<NTNvRs6RoutePaintSelector> routeSelectors = routePainters;
        if (routeSelectors != null) {
            for (NTNvRs6RoutePaintSelector routePaintSelector : routeSelectors) {
                routePaintSelector.destroy(gl);
            }
        }
        // Installed lists are nulled while pending lists stay. If a pending list is not null, the
        // next render sees a mismatch and installs it again.
        routePainters = null;
        List<NTNvRs6TrafficPaintSelector> trafficSelectors = trafficPainters;
        if (trafficSelectors != null) {
            for (NTNvRs6TrafficPaintSelector trafficPaintSelector : trafficSelectors) {
                trafficPaintSelector.destroy(gl);
            }
        }
        trafficPainters = null;
    }

    @Override
    public final void onLoad() {
        // After the base load, onLoad goes to every installed selector; pending ones are not
        // loaded yet.
        super.onLoad();
        List<NTNvRs6RoutePaintSelector> routeSelectors = routePainters;
        if (routeSelectors != null) {
            for (NTNvRs6RoutePaintSelector routePaintSelector : routeSelectors) {
                routePaintSelector.onLoad();
            }
        }
        List<NTNvRs6TrafficPaintSelector> trafficSelectors = trafficPainters;
        if (trafficSelectors != null) {
            for (NTNvRs6TrafficPaintSelector trafficPaintSelector : trafficSelectors) {
                trafficPaintSelector.onLoad();
            }
        }
    }

    /**
     * Takes effect on the next render, which refresh requests. Null removes all route selectors
     * then.
     */
    public final synchronized void setPendingRoutePainters(ArrayList painters) {
        pendingRoutePainters = painters;
        refresh();
    }
}
