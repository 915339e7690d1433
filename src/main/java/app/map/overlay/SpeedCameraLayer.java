/*
 * Places speed-camera and police-trap labels on the map for one route of a route search session.
 * Each method walks the route's guide points and builds a label for each point that has the
 * matching info. It sets the label's location, zoom range, icon and priority 5, then adds it to
 * markers and to the engine's label layer. onUpdate does nothing.
 */
package app.map.overlay;

import app.drawable2.DrawableRes;
import app.label.LabelOverlay;
import app.routesearch.RouteSearchSession;
import app.drawable2.MapInitializer;
import app.guidepoint.GuidePoint;
import evrirel.PoliceTrapAlert;
import evrirel.SpeedCameraAlert;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.local.bike.data.map.MapConfig;
import com.sysazo.map.MapContext;

import java.util.ArrayList;
import java.util.List;

public final class SpeedCameraLayer extends MapOverlay {
    /**
     * Labels appear from the zoom in ZOOM_TABLE at index 8 up to the maximum zoom level.
     */
    public static final float minZoom = MapConfig.ZOOM_TABLE[8];
    public static final float maxZoom = MapConfig.ZOOM_MAX_LEVEL;
    /**
     * Every label added by either method goes here. This class only ever appends to it.
     */
    public final ArrayList<LabelOverlay> markers = new ArrayList<>();

    public SpeedCameraLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void onUpdate(MapInitializer params) {
    }

    public final void addSpeedCameras(RouteSearchSession session, NTRouteSummary.RouteSearchIdentifier identifier) {
        List<GuidePoint> guidePoints;
        RouteResultStore routeResultStore = session.findRoute(identifier);
        // A route the session does not know produces no labels.
        if (routeResultStore == null) {
            return;
        }
        NTNvGuidanceResult guidanceResult = routeResultStore.guidanceResult;
        // Nothing is drawn without a guidance result or guide points. Points without camera info
        // are skipped.
        if (guidanceResult != null && (guidePoints = session.getGuidePoints(guidanceResult)) != null) {
            for (GuidePoint guidePoint : guidePoints) {
                NTGpInfo.NTSpeedCameraInfo speedCameraInfo = guidePoint.getSpeedCameraInfo();
                if (speedCameraInfo == null) {
                    continue;
                }
                LabelOverlay label = new SpeedCameraAlert(this.mapContext, speedCameraInfo);

                NTGeoLocation location = speedCameraInfo.getLocation();
                // Sets the location under the label's own lock.
                synchronized (label) {
                    label.setLocation(location);
                }
                // notifyChanged runs after the zoom range is set and again after the icon and
                // priority are set.
                label.zoomRange = new NTZoomRange(minZoom, maxZoom);
                label.notifyChanged();

                label.setIconResId(DrawableRes.map_icon_orbis);
                label.priority = 5;
                label.notifyChanged();

                // Adds the label to markers and to the engine's label layer under the same map
                // lock, so the two stay in step.
                synchronized (this.mapContext.getLock()) {
                    this.markers.add(label);
                    this.mapContext.getNTMap().getMapCore().getMapEngine().labelLayer.addLabel(label);
                }
            }
        }
    }

    /**
     * Follows the same steps as addSpeedCameras, but for police-trap info, the police-trap label
     * class and its icon. Nothing checks for earlier labels, so calling either method twice for
     * one route adds a second set.
     */
    public final void addPoliceTraps(RouteSearchSession searchSession, NTRouteSummary.RouteSearchIdentifier identifier) {
        List<GuidePoint> guidePoints;
        RouteResultStore routeResultStore = searchSession.findRoute(identifier);
        if (routeResultStore == null) {
            return;
        }
        NTNvGuidanceResult guidanceResult = routeResultStore.guidanceResult;
        if (guidanceResult != null && (guidePoints = searchSession.getGuidePoints(guidanceResult)) != null) {
            for (GuidePoint guidePoint : guidePoints) {
                NTGpInfo.NTPoliceTrapInfo policeTrapInfo = guidePoint.getPoliceTrapInfo();
                if (policeTrapInfo == null) {
                    continue;
                }
                LabelOverlay label = new PoliceTrapAlert(this.mapContext, policeTrapInfo);

                NTGeoLocation location = policeTrapInfo.getLocation();
                synchronized (label) {
                    label.setLocation(location);
                }
                label.zoomRange = new NTZoomRange(minZoom, maxZoom);
                label.notifyChanged();

                label.setIconResId(DrawableRes.map_icon_police_trap);
                label.priority = 5;
                label.notifyChanged();

                synchronized (this.mapContext.getLock()) {
                    this.markers.add(label);
                    this.mapContext.getNTMap().getMapCore().getMapEngine().labelLayer.addLabel(label);
                }
            }
        }
    }
}
