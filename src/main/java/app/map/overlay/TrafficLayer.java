/*
 * Configures and drives the map engine's traffic information. onUpdate builds an
 * NTTrafficInfoCondition with zoom ranges per road type and per regulation type, and registers it
 * with the engine's traffic info manager. It also registers click and callback adapters there,
 * then applies the road-type filter from the settings. showTraffic and hideTraffic switch the
 * condition's visibility and start or stop the manager's feed, applyRoadTypeFilter chooses between
 * them, and consumePendingVisibility applies a stored visibility once. Every manager access is
 * null-checked, so without a manager only the condition changes.
 */
package app.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoCondition;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.local.bike.data.map.MapConfig;
import com.sysazo.local.bike.data.setting.TrafficLineMode;
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.data.traffic.TrafficRegulationType;
import com.sysazo.map.MapContext;

import java.util.Date;

import app.drawable2.MapInitializer;
import app.map.control.PrefsHolder;
import app.map.control.SessionHolder;
import bike.settings.TrafficSettings;
import map.traffic.ClosureMode;
import map.traffic.HighwayNaviState;
import map.traffic.RoadType;

/**
 * 渋滞情報
 */
public final class TrafficLayer extends MapOverlay {
    /**
     * Traffic lines show from ZOOM_TABLE[5] up to the map's maximum zoom. All regulation ranges
     * share that same maximum as their top.
     */
    public static final float maxZoom = MapConfig.ZOOM_MAX_LEVEL;
    public static final float minZoom = MapConfig.ZOOM_TABLE[5];
    public static final float regulationMaxZoom = maxZoom;
    public static final float regulationZoomCap = regulationMaxZoom;
    /**
     * These are the lower bounds for regulation icons: closure types start at ZOOM_TABLE[0], lane
     * regulation at [7] and every other type at [6]. Ordinary-road traffic starts only at [10].
     */
    public static final float regulationMinZoom = MapConfig.ZOOM_TABLE[0];
    public static final float laneRegulationMinZoom = MapConfig.ZOOM_TABLE[7];
    public static final float regulationLowZoom = MapConfig.ZOOM_TABLE[6];
    public static final float roadTypeMinZoom = MapConfig.ZOOM_TABLE[10];

    /**
     * Until onUpdate builds the layer's own condition, the engine's null condition (shown off).
     */
    public NTTrafficInfoCondition trafficInfoCondition = NTTrafficInfoCondition.createNullCondition(mapContext);

    /**
     * Holds a visibility waiting to be applied by consumePendingVisibility. Null means nothing is
     * pending.
     */
    public Boolean cachedVisibility;

    /**
     * Taken from options.prefsHolder in onUpdate. It stays null, or keeps its earlier value, when
     * onUpdate gets no options.
     */
    @Nullable
    public PrefsHolder trafficSettings;

    /**
     * Where the traffic line and icon clicks and the traffic time go: the map controller's event
     * listener. Set from the options in onUpdate; null until then.
     */
    @Nullable
    public SessionHolder eventRelay;

    /**
     * Builds the regulation icon table: one entry for each TrafficRegulationType value, keyed by
     * its engine type code and holding its icon resource.
     */
    public static ItemStateMap buildRegulationIconMap() {
        ItemStateMap map = new ItemStateMap();
        for (TrafficRegulationType type : TrafficRegulationType.values()) {
            map.put(type.getType(), type.getIconResId());
        }
        return map;
    }

    /**
     * The condition is hidden and its data type set to NONE before the feed stops. This way the
     * condition reads as hidden even when there is no manager to stop.
     */
    public final void hideTraffic() {
        trafficInfoCondition.setVisible(false);
        trafficInfoCondition.setTrafficRegulationVisible(false);
        trafficInfoCondition.setTrafficInfoDataType(HighwayNaviState.NONE);
        NTTrafficInfoManager manager = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
        if (manager != null) {
            manager.stopTrafficInfo();
        }
    }

    /**
     * Puts the traffic information back to its plain form outside guidance: all of it while the
     * layer is shown, none while hidden, as showTraffic and hideTraffic set it.
     */
    public final void resetTrafficInfo() {
        trafficInfoCondition.setTrafficInfoDataType(trafficInfoCondition.isVisible() ? HighwayNaviState.ALL : HighwayNaviState.NONE);
    }

    /**
     * Picks FIT line mode while fine display is on and DEFAULT otherwise. applyRoadTypeFilter
     * calls this right after changing the fine flag, so the mode follows the flag.
     */
    public final void updateTrafficLineMode() {
        if (trafficInfoCondition.isTrafficFineEnabled()) {
            trafficInfoCondition.setTrafficLineInfoMode(TrafficLineMode.FIT.getMode());
        } else {
            trafficInfoCondition.setTrafficLineInfoMode(TrafficLineMode.DEFAULT.getMode());
        }
    }

    /**
     * A null date starts the live feed, and a given date starts the feed for that time.
     * Visibility, regulation icons and data type ALL are set first, so they hold even without a
     * manager.
     */
    public final void showTraffic(@Nullable Date date) {
        trafficInfoCondition.setVisible(true);
        trafficInfoCondition.setTrafficRegulationVisible(true);
        trafficInfoCondition.setTrafficInfoDataType(HighwayNaviState.ALL);
        if (date == null) {
            NTTrafficInfoManager manager = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager != null) {
                manager.startTrafficInfo();
            }
        } else {
            NTTrafficInfoManager manager = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager != null) {
                manager.startTrafficInfo(date);
            }
        }
    }

    public final void applyRoadTypeFilter(@NonNull TrafficRoadTypeFilter filter, boolean isFineEnabled) {
        trafficInfoCondition.setTrafficFineEnabled(isFineEnabled);
        updateTrafficLineMode();
        // Any earlier road-type filter is cleared first. Without this, going from EXPRESS to ALL
        // would keep the express-only restriction.
        trafficInfoCondition.clearTrafficRoadTypeFilter();

        // Worked case: ORDINARY shows live traffic and then limits it to the filter's road type,
        // while NONE hides everything. A filter value outside these four cases changes only the
        // fine flag and the line mode, and a null filter throws.
        switch (filter) {
            case ALL:
                showTraffic(null);
                break;
            case EXPRESS:
            case ORDINARY:
                showTraffic(null);

                RoadType roadType = filter.getRoadType();
                trafficInfoCondition.setTrafficRoadTypeFilter(roadType);
                break;
            case NONE:
                hideTraffic();
                break;
        }
    }

    /**
     * Nullable
     */
    public final Boolean consumePendingVisibility() {
        // Applies the stored visibility once. TRUE shows live traffic and FALSE hides it, and in
        // every case the cache is cleared, so a second call returns null and changes nothing.
        Boolean visibility = null;
        if (cachedVisibility == Boolean.TRUE) {
            visibility = true;
            showTraffic(null);
        } else if (cachedVisibility == Boolean.FALSE) {
            visibility = false;
            hideTraffic();
        }
        cachedVisibility = null;
        return visibility;
    }

    @Override
    public final void onUpdate(MapInitializer step) {
        MapInitializer.MapInitializerOptions options = step.options;
        TrafficSettings settings = step.settings.trafficSettings;
        // With null options, both holders keep whatever they held before.
        if (options != null) {
            trafficSettings = options.prefsHolder;
            eventRelay = options.sessionHolder;
        }

        {
            // Each registration fetches the manager again and skips the step when it is null. The
            // three steps are independent.
            MapEventAdapter clickListener = new MapEventAdapter(this);
            NTTrafficInfoManager manager = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager != null) {
                manager.setOnTrafficInfoClickListener(clickListener);
            }
            TrafficCallbackAdapter callback = new TrafficCallbackAdapter(this);
            NTTrafficInfoManager manager1 = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager1 != null) {
                manager1.setTrafficInfoCallback(callback);
            }
            // settings.showCongestion decides whether congestion lines react to clicks.
            boolean congestionClickable = settings.showCongestion;
            NTTrafficInfoManager manager2 = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager2 != null) {
                manager2.setTrafficCongestionClickable(congestionClickable);
            }
        }

        // 渋滞情報
        {
            // This replaces the placeholder condition. It is handed to the manager only after
            // every zoom range below is set.
            trafficInfoCondition = new NTTrafficInfoCondition(mapContext, buildRegulationIconMap());
            trafficInfoCondition.setTrafficInfoZoomRange(new NTZoomRange(minZoom, maxZoom));
            trafficInfoCondition.setValidZoomLevelWithRoadType(RoadType.ORDINARY, new NTZoomRange(roadTypeMinZoom, regulationMaxZoom));
            for (TrafficRegulationType type : TrafficRegulationType.values()) {
                // Worked case: ROAD_CLOSED gets ZOOM_TABLE[0] up to the maximum, LANE_REGULATION
                // gets [7] up to the maximum, and any type not listed falls to [6] up to the
                // maximum.
                if (type == TrafficRegulationType.ROAD_CLOSED
                        || type == TrafficRegulationType.ENTRY_RAMP_CLOSED
                        || type == TrafficRegulationType.ENTRY_RAMP_RESTRICTED
                        || type == TrafficRegulationType.EXIT_CLOSED
                        || type == TrafficRegulationType.ROAD_CLOSE_LARGE_SIZE_CAR) {
                    trafficInfoCondition.setValidZoomLevelWithRegulationType(type.getType(), new NTZoomRange(regulationMinZoom, regulationZoomCap));
                } else if (type == TrafficRegulationType.LANE_REGULATION) {
                    trafficInfoCondition.setValidZoomLevelWithRegulationType(type.getType(), new NTZoomRange(laneRegulationMinZoom, regulationZoomCap));
                } else {
                    trafficInfoCondition.setValidZoomLevelWithRegulationType(type.getType(), new NTZoomRange(regulationLowZoom, regulationZoomCap));
                }
            }
            trafficInfoCondition.setIsAlongRouteEmphasisEnable(true);
            trafficInfoCondition.setIconScale(0.7f);
            trafficInfoCondition.setTrafficRegulationRequestMode(ClosureMode.ADD_CLOSED_ALL);
            NTTrafficInfoManager manager = mapContext.getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
            if (manager != null) {
                manager.setCondition(trafficInfoCondition);
            }
        }

        // This runs last, so showTraffic or hideTraffic acts on the condition the manager has just
        // received. showIncidents becomes the fine-display flag.
        applyRoadTypeFilter(settings.roadTypeFilter, settings.showIncidents);
    }

    public TrafficLayer(MapContext context) {
        super(context);
    }
}
