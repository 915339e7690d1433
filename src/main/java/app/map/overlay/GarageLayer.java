package app.map.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.map3.render.layer.marker.CalloutMarkerBase;
import com.sysazo.components.map3.render.layer.marker.TemporaryModelMarker;
import com.sysazo.components.map3.render.layer.marker.FloorFilteredMarker;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.map.MapContext;

import java.util.ArrayList;

import app.drawable2.DimenRes;
import app.drawable2.DrawableRes;
import app.drawable2.MapInitializer;
import app.guidepoint.CurrentLocation;
import app.holder.SweptPath;
import bike.settings.GarageSettings;
import blink.BlinkHandler;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import marker.SimpleMarkerLayer;
import marker.StyledMarkerLayer;
import dravelin.store.DraveLinDatabase;

/**
 * ユーザーアイコン、軌跡
 */
public final class GarageLayer extends MapOverlay {
    /**
     * The markers, path and footprintEnabled are assigned in onUpdate. lastPositionData (the latest
     * position) and lastFootprintTime are kept by MapGuidanceController.updatePosition, which also
     * turns footprintEnabled off while no track is recording.
     */
    public SweptPath sweptPathCondition;
    public MyLocationMarker garageMarker;
    public SimpleMarkerLayer navigatorMarker;
    public StyledMarkerLayer rainfallMarker;
    public CurrentLocation lastPositionData;
    public boolean footprintEnabled;
    public long lastFootprintTime;
    /** Passes a footprint position only when it is a real location other than the last one passed. */
    public final FootprintFilter footprintFilter = new FootprintFilter();

    public static final class FootprintFilter {
        private NTGeoLocation lastAccepted;

        public boolean accept(NTGeoLocation location) {
            if (location == null || location.equals(new NTGeoLocation()) || location.equals(lastAccepted)) {
                return false;
            }
            lastAccepted = new NTGeoLocation(location);
            return true;
        }
    }

    /**
     * Whether the swept path (the rider's recorded passes) shows; onUpdate sets it from the layer
     * flag "traffic", the swept path setting changes it later. False before onUpdate built the path.
     */
    public final boolean isTrafficEnabled() {
        return sweptPathCondition != null && sweptPathCondition.getVisible();
    }

    /**
     * The rider's stored passes, as the travel log settings clear and reload them: the swept path.
     */
    public final SweptPath getReservedPass() {
        return sweptPathCondition;
    }

    public final void setTrafficEnabled(boolean enabled) {
        if (sweptPathCondition != null) {
            sweptPathCondition.setVisible(enabled);
        }
    }

    /**
     * Requires garageMarker to be set. In onUpdate this runs before navigatorMarker is built, so
     * on the first update the navigator is not yet built. The navigator is detached (holder set to
     * null) and the marker updated only when removal succeeds.
     */
    public final void setupGarageMarker(MapGarage garage) {
        MyLocationMarker marker = garageMarker;
        FloorFilteredMarker navigator = navigatorMarker;

        if (marker.markers.remove(navigator)) {
            navigator.holder = null;
            marker.update();
        }

        garageMarker.setRotateble(true);

        // A 3D garage uses model files. Otherwise drawables are looked up by file name, and
        // getIdentifier returns 0 when no such drawable exists.
        if (garage.is3D()) {
            TemporaryModelMarker model = new TemporaryModelMarker(mapContext, garage.getFileName());
            TemporaryModelMarker grayModel = new TemporaryModelMarker(mapContext, garage.getGrayoutFileName());
            garageMarker.setModels(model, grayModel);
            garageMarker.setRenderType(CalloutMarkerBase.RenderType.MODELS);
        } else {
            Context context = mapContext;
            @SuppressLint("DiscouragedApi") int iconId = context.getResources().getIdentifier(garage.getFileName(), "drawable", context.getPackageName());
            Context context2 = mapContext;
            @SuppressLint("DiscouragedApi") int grayIconId = context2.getResources().getIdentifier(garage.getGrayoutFileName(), "drawable", context2.getPackageName());
            garageMarker.setIconId(iconId, -1, -1, grayIconId);
            garageMarker.setRenderType(CalloutMarkerBase.RenderType.TEXTURE);
        }
    }

    @Override
    public final void onUpdate(MapInitializer step) {
        // The rider's location comes once a second, so the map and the location marker move to
        // each new location over 1000 ms.
        mapContext.getNTMap().getMapCore().getTrackingState().setDuration(1000);
        MapInitializer.MapInitializerOptions options = step.options;
        GarageSettings garageSettings = step.settings.garageSettings;

        // ユーザーアイコン
        {
            garageMarker = new MyLocationMarker(mapContext);
            synchronized (garageMarker) {
                if (!garageMarker.isClickable()) {
                    garageMarker.setClickable(true);
                }
            }

            setupGarageMarker(garageSettings.garage);
            garageMarker.setScale(garageSettings.distance);
            mapContext.getNTMap().setSelectedMarker(garageMarker);
            // Both branches stop blinking first: the flag is cleared, the callback notified and
            // the queued runnable removed. Only the enabled branch then posts it again with
            // offInterval 1500 and onInterval 300, so at most one blink runnable is queued.
            if (garageSettings.enabled) {
                BlinkHandler blinkHandler = garageMarker.getBlinkHandler();
                synchronized (blinkHandler) {
                    blinkHandler.blinking = false;
                    blinkHandler.updateCallback.invoke(blinkHandler.blinking);
                }
                blinkHandler.removeCallbacks(blinkHandler.blinkRunnable);
                blinkHandler.offInterval = 1500;
                blinkHandler.onInterval = 300;
                blinkHandler.post(blinkHandler.blinkRunnable);
            } else {
                BlinkHandler blinkHandler = garageMarker.getBlinkHandler();
                synchronized (blinkHandler) {
                    blinkHandler.blinking = false;
                    blinkHandler.updateCallback.invoke(blinkHandler.blinking);
                }
                blinkHandler.removeCallbacks(blinkHandler.blinkRunnable);
            }
        }

        // 軌跡
        {
            sweptPathCondition = new SweptPath(this.mapContext);
            // Each setting lays the path out again.
            sweptPathCondition.setIconId(DrawableRes.map_swept_icon);
            sweptPathCondition.setMaxCount(50);
            sweptPathCondition.setFreeWalkingMinDistance(10000);
            NTZoomRange range = new NTZoomRange(10.0F, 24.0F);
            // The range is copied into a new NTZoomRange, then refresh() is called.
            sweptPathCondition.setDraveLinVisibleZoomRange(new NTZoomRange(range));
            sweptPathCondition.refresh();
            float displayInterval = this.mapContext.getResources().getDimension(DimenRes.map_swept_pass_display_interval);
            sweptPathCondition.setDraveLinDisplayInterval(displayInterval);
            mapContext.getNTMap().addSweptPath(sweptPathCondition);

            // A null result leaves the path without stored passes.
            ArrayList list = DraveLinDatabase.loadSweptPasses(this.mapContext);
            if (list != null) {
                sweptPathCondition.setSweptPasses(list);
            }
            // Path visibility follows layerFlags.traffic, while footprintEnabled reads
            // layerFlags.bikes.
            sweptPathCondition.setVisible(step.settings.layerFlags.traffic);
        }

        footprintEnabled = step.settings.layerFlags.bikes;

        {
            rainfallMarker = new StyledMarkerLayer(mapContext);
            rainfallMarker.color = Color.BLUE;
            rainfallMarker.baseWidth = 4.0F;
            // refreshMarker() is called after each group of style changes. Visibility is changed under the
            // layer's lock.
            rainfallMarker.refreshMarker();
            rainfallMarker.borderColor = Color.WHITE;
            rainfallMarker.width = 2.0F;
            rainfallMarker.refreshMarker();
            FloorFilteredMarker layer = rainfallMarker;
            boolean visible = step.settings.layerFlags.parking;
            synchronized (layer) {
                layer.visible = visible;
                layer.refreshMarker();
            }
        }

        // 案内アイコン
        {
            SimpleMarkerLayer navigator = new SimpleMarkerLayer(mapContext);
            // Starts at -1, then the real icon is set under the lock and applied with refreshMarker().
            navigator.count = -1;
            synchronized (navigator) {
                navigator.count = DrawableRes.map_navigator;
                navigator.refreshMarker();
            }
            navigatorMarker = navigator;
        }
    }

    public GarageLayer(MapContext context) {
        super(context);
    }
}
