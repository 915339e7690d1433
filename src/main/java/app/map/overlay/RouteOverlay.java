/*
 * Keeps what a route search session draws on the map. There is at most one guide-arrow layer,
 * managed by showRoute and removeRouteLayer, plus a set of route lines. Each route line is an
 * entry known by the session id and the search identifier. addRouteOverlay, removeRouteOverlay and
 * clearRoutes change the map and the routes set together under the map context lock. onReset
 * clears the arrow and all lines, and onUpdate only picks up the cache holder.
 */
package app.map.overlay;

import app.map.MapCameraController;
import app.map.MapController;
import app.map.control.CacheHolder;
import app.route.guide.GuideArrowStyle;
import app.route.guide.RouteGuideArrow;
import app.route.guide.RouteGuideLayer;
import app.routesearch.RouteSearchSession;
import app.drawable2.MapInitializer;
import route.RouteLayer2;
import route.paint.RouteStyler;
import route.paint.RouteType;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.map.MapContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class RouteOverlay extends MapOverlay {
    /**
     * The guide arrow currently registered in the engine's guide layer. It is null when none is
     * shown.
     */
    public RouteGuideArrow routeLayer = null;
    /**
     * Holds no two entries with the same session index and identifier, because equality and
     * hashCode use only those two values.
     */
    public final HashSet<RouteOverlayEntry> routes = new HashSet<>();
    /**
     * Starts true and is set true again whenever the arrow layer is removed. This class never sets
     * it back to false.
     */
    public boolean dirty = true;
    public final ArrayList<Object> pendingRoutes = new ArrayList<>();
    public CacheHolder routeData;

    public RouteOverlay(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void onUpdate(MapInitializer params) {
        MapInitializer.MapInitializerOptions options = params.options;
        // Without options the earlier cache holder is kept.
        if (options != null) {
            this.routeData = options.cacheHolder;
        }
    }

    @Override
    public final void onReset() {
        clearRoutes();
    }

    /**
     * Removes any earlier arrow first, so at most one arrow layer is registered at a time.
     * findRoute must return a store for the session's own searchIdentifier.
     */
    public final void showRoute(@NotNull RouteSearchSession session) {
        removeRouteLayer();
        MapContext mapContext = this.mapContext;
        long routeResultPointer = session.findRoute(session.searchIdentifier).routeResult.getRouteResultPointer();
        // The two widths scale with display density. At density 3.0 they become 18 and 39 pixels.
        float density = this.mapContext.getResources().getDisplayMetrics().density;
        GuideArrowStyle style = new GuideArrowStyle(-2816, -14145496, density * 6.0f, density * 13.0f, 65.0f, false, true, false);
        this.routeLayer = new RouteGuideArrow(mapContext, routeResultPointer, style);

        MapCameraController mapCameraController = this.mapContext.getNTMap();
        RouteGuideArrow arrowLayer = this.routeLayer;
        MapController mapController = mapCameraController.getMapCore();
        RouteGuideLayer routeGuideLayer = mapController.getMapEngine().guideLayer;
        // Registers the arrow and hands it the layer's holder as options, both under the guide
        // layer's lock. The map is then marked changed.
        synchronized (routeGuideLayer) {
            routeGuideLayer.arrows.add(arrowLayer);
            arrowLayer.options = routeGuideLayer.holder;
        }
        mapController.setMapChanged(true);
    }

    /**
     * Draws one route line for the given identifier. Nothing happens when the session has no
     * stored result for it. fade decides both whether a route painter from RouteStyler is passed
     * in and whether traffic may be shown.
     */
    public final void addRouteOverlay(RouteSearchSession session, NTRouteSummary.RouteSearchIdentifier identifier, RouteType type, boolean fade) {
        synchronized (this.mapContext.getLock()) {
            RouteResultStore store = session.findRoute(identifier);
            if (store != null) {
                RouteLayer2 routeOverlay = new RouteLayer2(this.mapContext, store.routeResult.getRouteResultPointer(), null, fade ? RouteStyler.createPainter(this.mapContext) : null);
                // The session's id serves as the entry's index, so removeRouteOverlay must be
                // called with the same session to find it again.
                int index = session.id;
                routeOverlay.setPendingRoutePainters(type.createPainters(this.mapContext));
                routeOverlay.setStyleId(type.styleId);
                // Traffic is shown only when requested and never on sub routes
                boolean trafficEnabled = fade && type != RouteType.SUB;
                ((NTNvRs6Route) routeOverlay.route).setTrafficEnabled(trafficEnabled);
                routeOverlay.update();
                routeOverlay.refresh();
                routeOverlay.update();

                RouteCallbackKey callbackKey = new RouteCallbackKey(this, index, identifier);
                routeOverlay.refresh();
                routeOverlay.update();

                // Lets the route refer back to this overlay, the index and the identifier through
                // the key.
                routeOverlay.callbackKey = callbackKey;
                // equals and hashCode look only at index and identifier. An entry with both that
                // already exists is taken off the map and out of the set first.
                removeRouteOverlay(session, identifier);
                this.routes.add(new RouteOverlayEntry(index, identifier, routeOverlay, type));
                // The entry is added to the set before the route is added to the map, inside the
                // same lock.
                this.mapContext.getNTMap().addRoute(routeOverlay);
            }
        }
    }

    /**
     * Takes off the map the route that addRouteOverlay drew for this session and identifier; an
     * entry is known by the session's index and the identifier, as when it was added.
     */
    public final void removeRouteOverlay(RouteSearchSession session, NTRouteSummary.RouteSearchIdentifier identifier) {
        // Loops over a copy of the set, so removing entries during the loop does not throw
        // ConcurrentModificationException. Unknown keys simply remove nothing.
        synchronized (this.mapContext.getLock()) {
            for (RouteOverlayEntry entry : new HashSet<>(this.routes)) {
                if (entry.matches(identifier, session.id)) {
                    this.mapContext.getNTMap().removeRoute(entry.routeOverlay);
                    this.routes.remove(entry);
                }
            }
        }
    }

    /**
     * Does nothing when no arrow is shown. Otherwise the arrow is taken out of the guide layer and
     * the map is marked changed before the arrow is destroyed under its own lock.
     */
    public final void removeRouteLayer() {
        if (this.routeLayer != null) {
            MapCameraController mapCameraController = this.mapContext.getNTMap();
            RouteGuideArrow arrowLayer = this.routeLayer;
            MapController mapController = mapCameraController.getMapCore();
            RouteGuideLayer routeGuideLayer = mapController.getMapEngine().guideLayer;
            synchronized (routeGuideLayer) {
                routeGuideLayer.arrows.remove(arrowLayer);
            }
            mapController.setMapChanged(true);
            RouteGuideArrow routeLayer = this.routeLayer;
            synchronized (routeLayer) {
                routeLayer.arrow.destroy();
            }
            this.routeLayer = null;
            this.dirty = true;
        }
    }

    /**
     * Removes the arrow even when no route lines exist. It then returns early without taking the
     * map lock.
     */
    public final void clearRoutes() {
        removeRouteLayer();
        if (this.routes.isEmpty()) {
            return;
        }
        synchronized (this.mapContext.getLock()) {
            // Works on a copy of the set, as removeRouteOverlay does, because entries are removed
            // inside the loop.
            for (RouteOverlayEntry entry : new HashSet<>(this.routes)) {
                this.mapContext.getNTMap().removeRoute(entry.routeOverlay);
                this.routes.remove(entry);
            }
        }
    }

    /**
     * Returns a copy, so changes made by the caller do not touch the routes set.
     */
    public Set getAllRoute() {
        return new HashSet<>(this.routes);
    }

    /**
     * One drawn route line together with its session index, search identifier and route type.
     */
    public static final class RouteOverlayEntry {
        public final int routeIndex;
        public final NTRouteSummary.RouteSearchIdentifier identifier;
        public final RouteLayer2 routeOverlay;
        public final RouteType routeType;

        public RouteOverlayEntry(int routeIndex, NTRouteSummary.RouteSearchIdentifier routeSearchIdentifier, RouteLayer2 routeOverlay, RouteType routeType) {
            this.routeIndex = routeIndex;
            this.routeOverlay = routeOverlay;
            this.routeType = routeType;
            this.identifier = routeSearchIdentifier;
        }

        /**
         * Compares the cheap int index first and only then the identifier. This entry's identifier
         * must not be null.
         */
        public final boolean matches(NTRouteSummary.RouteSearchIdentifier identifier, int id) {
            if (this.routeIndex != id) {
                return false;
            }
            return this.identifier.equals(identifier);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RouteOverlayEntry)) {
                return false;
            }
            RouteOverlayEntry routeOverlay = (RouteOverlayEntry) other;
            // Compares only index and identifier. routeOverlay and routeType are ignored, which
            // keeps equals in line with hashCode.
            return matches(routeOverlay.identifier, routeOverlay.routeIndex);
        }

        @Override
        public final int hashCode() {
            // For example, index 2 and identifier hash 100 give (527 + 2) * 31 + 100 = 16499.
            // Overflow wraps as normal int arithmetic.
            return this.identifier.hashCode() + ((527 + this.routeIndex) * 31);
        }
    }
}
