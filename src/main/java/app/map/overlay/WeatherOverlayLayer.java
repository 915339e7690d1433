/*
 * Sets up the map engine's weather layers for snow depth, typhoons and rainfall. onUpdate builds
 * each condition with its colours or icons, looks up the matching manager by name in the engine's
 * manager map and gives it the condition. setupRainfall runs last. The rainfall and snow depth
 * managers also get time-conversion listeners built on the map core, and the map core gets holder
 * objects that point back to this layer. Every manager lookup is null-checked, so a missing
 * manager leaves only its condition built and unregistered.
 */
package app.map.overlay;

import android.graphics.Color;

import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshCondition;
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager;
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthCondition;
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager;
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonCondition;
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager;
import com.sysazo.map.MapContext;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.drawable2.DrawableRes;
import app.drawable2.MapInitializer;
import app.drawable2.StringRes;
import app.map.MapCameraController;
import app.map.RainfallDrawTimeListener;
import app.map.SnowDepthListener;
import app.map.control.ConfigHolder;
import map.traffic.RainfallDetailLevel;
import map.traffic.SnowDepthLevel;
import map.traffic.LoggingPauseListener;
import map.traffic.RouteSearch;

/**
 * 気象情報（積雪／台風／雨雲）
 */
public final class WeatherOverlayLayer extends MapOverlay {
    /**
     * All three conditions are null until onUpdate runs. Each run replaces them with new
     * instances.
     */
    public NTRainfallMeshCondition rainfallCondition;
    public NTSnowDepthCondition snowDepthCondition;
    public NTTyphoonCondition typhoonCondition;

    /**
     * Taken from options.configHolder. It keeps its earlier value when onUpdate gets no options.
     */
    public ConfigHolder settings;

    /**
     * Builds the rain mesh hidden and in 3D, with no filter, particles or auto update, and draws
     * snow with the grid texture. loginRequired only goes to the constructor, and onUpdate passes
     * false.
     */
    public final void setupRainfall(boolean loginRequired) {
        this.rainfallCondition = new NTRainfallMeshCondition(loginRequired);
        rainfallCondition.set3D(true);
        rainfallCondition.setApplyFilter(false);
        rainfallCondition.setDrawParticle(false);
        rainfallCondition.setAutoUpdate(false);
        rainfallCondition.setVisible(false);
        rainfallCondition.setDrawSnow(true);
        rainfallCondition.setSnowTextureResId(DrawableRes.map_rainfall_snow_grid);
        
        // 雨雲の色設定
        HashMap<RainfallDetailLevel, Integer> colorMap = new HashMap<>();
        // There are fourteen rain levels, each with alpha (int)(255 * 0.7) = (int)178.5 = 178,
        // which is about 70% opaque, over the RGB given.
        colorMap.put(RainfallDetailLevel.LEVEL_1, Color.argb((int) (255 * 0.7), 211, 252, 253));
        colorMap.put(RainfallDetailLevel.LEVEL_2, Color.argb((int) (255 * 0.7), 141, 250, 251));
        colorMap.put(RainfallDetailLevel.LEVEL_3, Color.argb((int) (255 * 0.7), 85, 200, 251));
        colorMap.put(RainfallDetailLevel.LEVEL_4, Color.argb((int) (255 * 0.7), 61, 148, 248));
        colorMap.put(RainfallDetailLevel.LEVEL_5, Color.argb((int) (255 * 0.7), 60, 96, 249));
        colorMap.put(RainfallDetailLevel.LEVEL_6, Color.argb((int) (255 * 0.7), 117, 254, 61));
        colorMap.put(RainfallDetailLevel.LEVEL_7, Color.argb((int) (255 * 0.7), 99, 203, 46));
        colorMap.put(RainfallDetailLevel.LEVEL_8, Color.argb((int) (255 * 0.7), 68, 151, 31));
        colorMap.put(RainfallDetailLevel.LEVEL_9, Color.argb((int) (255 * 0.7), 254, 255, 64));
        colorMap.put(RainfallDetailLevel.LEVEL_10, Color.argb((int) (255 * 0.7), 246, 207, 51));
        colorMap.put(RainfallDetailLevel.LEVEL_11, Color.argb((int) (255 * 0.7), 240, 157, 43));
        colorMap.put(RainfallDetailLevel.LEVEL_12, Color.argb((int) (255 * 0.7), 237, 94, 105));
        colorMap.put(RainfallDetailLevel.LEVEL_13, Color.argb((int) (255 * 0.7), 235, 49, 21));
        colorMap.put(RainfallDetailLevel.LEVEL_14, Color.argb((int) (255 * 0.7), 167, 32, 27));
        rainfallCondition.setRainColorChangeMap(colorMap);
        MapCameraController mapController = this.mapContext.getNTMap();
        // The manager is found by its string key, and the cast assumes that key maps to a rainfall
        // manager. When the lookup returns null, registration is skipped.
        NTRainfallMeshManager rainfallManager = (NTRainfallMeshManager) mapController.getMapCore().getMapEngine().glContext.getManagers().get("NTRainfallMeshManager");
        if (rainfallManager != null) {
            rainfallManager.setCondition(this.rainfallCondition);
        }
        MapCameraController mapController2 = this.mapContext.getNTMap();
        // The map core receives a ValueHolder that wraps this layer. This happens before the time
        // listener is attached.
        mapController2.getMapCore().setMapStateHolder(new ValueHolder(this));
        NTRainfallMeshManager rainfallManager2 = (NTRainfallMeshManager) mapController2.getMapCore().getMapEngine().glContext.getManagers().get("NTRainfallMeshManager");
        if (rainfallManager2 != null) {
            // The listener is built on the map core fetched here, so rainfall time conversion
            // reports to that core.
            rainfallManager2.setRainfallConvertTimeListener(new RainfallDrawTimeListener(mapController2.getMapCore()));
        }
    }

    @Override
    public final void onUpdate(MapInitializer step) {
        MapInitializer.MapInitializerOptions options = step.options;
        if (options != null) {
            settings = options.configHolder;
        }
        // A new snow condition is created on every update and replaces the previous one.
        snowDepthCondition = new NTSnowDepthCondition();
        snowDepthCondition.setIs3D(true);
        // 雪量の色設定
        {
            HashMap<SnowDepthLevel, Integer> colorMap = new HashMap<>();
            // There are fifteen snow levels at alpha 178. Levels 13, 14 and 15 share one colour,
            // so depths from level 13 up look the same.
            colorMap.put(SnowDepthLevel.LEVEL_1, Color.argb((int) (255 * 0.7), 190, 213, 232));
            colorMap.put(SnowDepthLevel.LEVEL_2, Color.argb((int) (255 * 0.7), 149, 194, 232));
            colorMap.put(SnowDepthLevel.LEVEL_3, Color.argb((int) (255 * 0.7), 111, 175, 229));
            colorMap.put(SnowDepthLevel.LEVEL_4, Color.argb((int) (255 * 0.7), 71, 155, 227));
            colorMap.put(SnowDepthLevel.LEVEL_5, Color.argb((int) (255 * 0.7), 30, 175, 209));
            colorMap.put(SnowDepthLevel.LEVEL_6, Color.argb((int) (255 * 0.7), 31, 199, 154));
            colorMap.put(SnowDepthLevel.LEVEL_7, Color.argb((int) (255 * 0.7), 140, 198, 10));
            colorMap.put(SnowDepthLevel.LEVEL_8, Color.argb((int) (255 * 0.7), 198, 198, 24));
            colorMap.put(SnowDepthLevel.LEVEL_9, Color.argb((int) (255 * 0.7), 204, 165, 32));
            colorMap.put(SnowDepthLevel.LEVEL_10, Color.argb((int) (255 * 0.7), 222, 128, 17));
            colorMap.put(SnowDepthLevel.LEVEL_11, Color.argb((int) (255 * 0.7), 224, 85, 16));
            colorMap.put(SnowDepthLevel.LEVEL_12, Color.argb((int) (255 * 0.7), 204, 6, 6));
            colorMap.put(SnowDepthLevel.LEVEL_13, Color.argb((int) (255 * 0.7), 141, 3, 61));
            colorMap.put(SnowDepthLevel.LEVEL_14, Color.argb((int) (255 * 0.7), 141, 3, 61));
            colorMap.put(SnowDepthLevel.LEVEL_15, Color.argb((int) (255 * 0.7), 141, 3, 61));
            snowDepthCondition.setColorMap(colorMap);
            MapCameraController mapController4 = this.mapContext.getNTMap();
            NTSnowDepthManager snowDepthManager = (NTSnowDepthManager) mapController4.getMapCore().getMapEngine().glContext.getManagers().get("NTSnowDepthManager");
            if (snowDepthManager != null) {
                snowDepthManager.setCondition(this.snowDepthCondition);
            }
            MapCameraController mapController5 = this.mapContext.getNTMap();
            // The map core gets a DialogCallbackAdapter wrapping this layer, set before the snow
            // time listener is attached.
            mapController5.getMapCore().setDialogCallback(new DialogCallbackAdapter(this));
            NTSnowDepthManager snowDepthManager2 = (NTSnowDepthManager) mapController5.getMapCore().getMapEngine().glContext.getManagers().get("NTSnowDepthManager");
            if (snowDepthManager2 != null) {
                snowDepthManager2.setSnowDepthConvertTimeListener(new SnowDepthListener(mapController5.getMapCore()));
            }
        }

        // 台風の種別ごとのアイコン
        typhoonCondition = new NTTyphoonCondition(this.mapContext, new HashMap<LoggingPauseListener, Integer>() {{
            // Four typhoon classes map to their icons. The double-brace map is an anonymous
            // HashMap subclass, so it keeps a reference to this layer as its outer instance.
            put(LoggingPauseListener.TYPHOON, DrawableRes.map_typhoon_class_typhoon);
            put(LoggingPauseListener.TROPICAL_DEPRESSION, DrawableRes.map_typhoon_class_tropical);
            put(LoggingPauseListener.EXTRA_TROPICAL_CYCLONE, DrawableRes.map_typhoon_class_extra_tropical);
            put(LoggingPauseListener.HURRICANE, DrawableRes.map_typhoon_class_hurricane);
        }});
        // Asks for the three-day forecast.
        typhoonCondition.setForecastType(RouteSearch.THREE_DAYS);
        typhoonCondition.setNumberFormat(this.mapContext.getString(StringRes.map_typhoon_number_format));
        // The date pattern comes from a string resource and is formatted with Locale.US, so month
        // and day names do not follow the device language.
        typhoonCondition.setDateFormat(new SimpleDateFormat(this.mapContext.getString(StringRes.map_typhoon_date_format), Locale.US));

        MapCameraController mapController7 = this.mapContext.getNTMap();
        // A null typhoon manager leaves the condition built but unregistered.
        NTTyphoonManager typhoonManager = (NTTyphoonManager) mapController7.getMapCore().getMapEngine().glContext.getManagers().get("NTTyphoonManager");
        if (typhoonManager != null) {
            typhoonManager.setTyphoonCondition(this.typhoonCondition);
        }
        // Rainfall is built last, with loginRequired set to false, after the snow and typhoon
        // setup.
        setupRainfall(false);
    }

    public WeatherOverlayLayer(MapContext context) {
        super(context);
    }
}
