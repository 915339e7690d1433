/*
 * Builds and owns one map's data loaders, GL renderers and feature managers, and passes lifecycle,
 * camera and intent events on to them. Construction runs in three stages: the options' access
 * object creates each loader (sometimes clearing its cache) and registers it, then five renderers
 * are stored under class-name keys, then one manager is stored for each available loader under a
 * string key that the typed getters look up. Both maps keep insertion order, and that order
 * decides which layer or manager updateCamera, dispatchIntent and the lifecycle calls reach first.
 * A handler-driven ticker is restarted by onResume and cancelled by onPause2 and onDestroy2. A
 * lock-guarded callback registry lets receivers subscribe to actions and have them posted to a
 * handler.
 */
package com.sysazo.components.map3.render

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.text.format.DateFormat

import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.NTMapManager
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager
import com.sysazo.components.map3.render.manager.administrativecode.NTAdministrativeCodeManager
import com.sysazo.components.map3.render.manager.administrativepolygon.NTAdministrativePolygonManager
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager
import com.sysazo.components.map3.render.manager.annotationalongline.NTAnnotationAlongLineManager
import com.sysazo.components.map3.render.manager.annotationpoi.NTAnnotationPOIManager
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteManager
import com.sysazo.components.map3.render.manager.calender.NTCalenderManager
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomManager
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerManager
import com.sysazo.components.map3.render.manager.config.NTMapMarsConfigManager
import com.sysazo.components.map3.render.manager.brasatec.NTBrasaTecManager
import com.sysazo.components.map3.render.manager.customizedroute.NTCustomizedRouteManager
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManager
import com.sysazo.components.map3.render.manager.elevation.NTElevationManager
import com.sysazo.components.map3.render.manager.geobufmeshfigure.NTGeoBufMeshFigureManager
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager
import com.sysazo.components.map3.render.manager.gridfrozenroad.NTGridFrozenRoadManager
import com.sysazo.components.map3.render.manager.gridweather.NTGridWeatherManager
import com.sysazo.components.map3.render.manager.illumination.NTIlluminationManager
import com.sysazo.components.map3.render.manager.landmark.NTLandmarkManager
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringManager
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixManager
import com.sysazo.components.map3.render.manager.openedroad.NTOpenedRoadManager
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.manager.fenvovia.NTFenvoViaManager
import com.sysazo.components.map3.render.manager.pollen.NTPollenManager
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonManager
import com.sysazo.components.map3.render.manager.postalcodeshapecode.NTPostalCodeShapeCodeManager
import com.sysazo.components.map3.render.manager.preloadmap.NTPreloadMapManager
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoManager
import com.sysazo.components.map3.render.manager.rainfall.NTRainfallManager
import com.sysazo.components.map3.render.manager.rainfallgardation.NTRainfallGradationManager
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoManager
import com.sysazo.components.map3.render.manager.roadsidetree.NTRoadsideTreeManager
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthManager
import com.sysazo.components.map3.render.manager.snowcover.NTSnowCoverManager
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import com.sysazo.components.map3.render.manager.stationpoint.NTStationPointManager
import com.sysazo.components.map3.render.manager.temperature.NTTemperatureManager
import com.sysazo.components.map3.render.manager.thunder.NTThunderManager
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager
import com.sysazo.components.map3.render.manager.trainroute.NTTrainRouteManager
import com.sysazo.components.map3.render.manager.turnrestriction.NTTurnRestrictionManager
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager
import com.sysazo.components.map3.render.manager.uvrays.NTUvRaysManager
import com.sysazo.components.map3.render.manager.weather.NTWeatherInfoManager
import com.sysazo.components.map3.render.manager.windblow.NTWindblowManager

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.Executors

import kotlin.concurrent.withLock

import app.map.view.MapContext2
import app.map.view.MapLoaderRegistry

import app.bike.map.CallbackRegistry
import app.bike.map.EventAction
import app.bike.map.ReceiverRunnable
import app.bike.map.TimerState
import app.bike.map.TimerTickRunnable

import map.render.gl.GraphicContext

import blink.GLLayer
import blink.HandlerType
import blink.MapRenderer
import blink.OverlayRenderer
import blink.RenderManager
import blink.RouteLayerHolder
import blink.SpotRenderer

/**
 * Extends ContextWrapper, so every renderer and manager built here gets this object both as its
 * Android Context and as its owner.
 */
open class NTMapGLContext(context: Context, mapContext: MapContext2, options: NTMapOptions) : ContextWrapper(context) {

    /**
     * The registry that holds every loader created in init. Its owner is the camera context, and
     * its listeners list is what onPause2 and onDestroy2 walk, casting each entry to
     * INTLoaderEvent.
     */
    val loaders = MapLoaderRegistry().apply {
        listeners = LinkedList<Any>()
        this.owner = mapContext
    }
    /**
     * A LinkedHashMap, so iteration follows the put order in init: map, overlay, render manager,
     * route, spot.
     */
    val renderers: LinkedHashMap<String, GLLayer> = linkedMapOf()
    /**
     * Insertion-ordered like renderers. A manager is present only if init created it, so any
     * lookup may return null.
     */
    val managers: LinkedHashMap<String, NTAbstractGLManager> = linkedMapOf()
    /**
     * Set by the first onDestroy2 call so that later calls return at once and nothing is destroyed
     * twice.
     */
    var destroyed = false
    /**
     * Read once from the options at construction; later changes to the options do not reach it.
     */
    val preserveEglContext = options.isPreserveEGLContextOnPause
    @JvmField val mapCamera = mapContext
    /**
     * Ticker state for onResume and the pause and destroy paths. The no-argument Handler binds to
     * the Looper of the thread that constructs this object, so construction needs a thread with a
     * Looper, and ticks run on that thread.
     */
    val timeTicker = TimerState().apply {
        stopped = false
        glContext = this@NTMapGLContext
        handler = Handler()
    }
    /**
     * Backs subscribe, postAction and unsubscribe; all three touch its receiver map only while
     * holding its lock.
     */
    val eventBus = CallbackRegistry()
    /**
     * One worker thread shared by the annotation, annotation POI and station point managers, so
     * their background jobs run one at a time in submit order; onDestroy2 shuts it down.
     */
    val executor = Executors.newSingleThreadExecutor()

    /**
     * Lets the palette manager ask whether tile creation is running before it releases queued
     * palettes.
     */
    interface TileLoadListener {
        /** True while map tiles are being created; the palette manager keeps queued palettes until then. */
        fun IsCreateBusy(): Boolean
    }

    /**
     * The listener handed to the palette manager; it never reports tile creation as busy. It must exist before init reaches the
     * palette manager.
     */
    val tileLoadCheckListener = object : TileLoadListener {
        override fun IsCreateBusy(): Boolean = false
    }

    /**
     * Loaders are built first because the renderers and managers below read them from the
     * registry. Property initializers above run before this block, so tileLoadCheckListener and
     * executor already exist when managers are built.
     */
    init {
        val access = options.access
        // When true, most loaders drop their cache before registering. The config, holiday,
        // traffic congestion and regulation, administrative code, elevation, the weather-type
        // loaders from brasaTec to windblow, geoBufMesh figure and customized route info loaders
        // skip that step.
        val cachecalled = options.isClearCache
        // The datum from the options, handed to factories that take one. The along-line
        // annotation, train route and opened road loaders instead get their datum set from
        // mapContext's settings.
        val datum = options.datumSettings.dataDatum
        loaders.mapMarsConfigLoader = access.createMapMarsConfigLoader()
        // The also block runs only for a non-null loader. The cast throws ClassCastException if a
        // loader does not implement INTLoaderEvent; the same holds for every register call below.
        loaders.mapMarsConfigLoader?.also { loaders.register(it as INTLoaderEvent) }
        loaders.holidayLoader = access.createHolidayLoader()
        loaders.holidayLoader?.also { loaders.register(it as INTLoaderEvent) }
        loaders.paletteLoader = access.createPaletteLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.mapLoader = access.createMapLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.mapIndoorLoader = access.createIndoorLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.mapAnnotationLoader = access.createMapAnnotationLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.annotationAlongLineLoader = access.createAnnotationAlongLineLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            // The datum is set after the cache clear and before registering, so the loader holds
            // it by the time it is registered.
            setDatum(mapContext.datumSettings.dataDatum)
            loaders.register(this as INTLoaderEvent)
        }
        loaders.annotationPOILoader = access.createAnnotationPOILoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.stationPointLoader = access.createStationPointLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.mapSatelliteLoader = access.createSatelliteLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.additionTileLoaders = access.createAdditionTileLoaderMap()?.let {
            if (it.isNotEmpty()) {
                it.forEach { (_, loader) ->
                    if (cachecalled) {
                        loader.clearCache()
                    }
                    loaders.register(loader as INTLoaderEvent)
                }
            }
            it
        }
        // Traffic congestion and regulation loaders are registered without a cache clear, even
        // when cachecalled is true.
        loaders.trafficCongestionLoader = access.createTrafficCongestionLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.trafficRegulationLoader = access.createTrafficRegulationLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.trafficFineLoader = access.createTrafficFineLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.definedRegulationLoader = access.createDefinedRegulationLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.soldaVoLoader = access.createSoldaVoLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.fenvoViaLoader = access.createFenvoViaLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.roadWidthLoader = access.createRoadWidthLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.roadImpassableLoader = access.createRoadImpassableLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }

        // Registered without a cache clear, unlike the administrative polygon loader that follows.
        loaders.administrativeCodeLoader = access.createAdministrativeCodeLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.administrativePolygonLoader = access.createAdministrativePolygonLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }

        loaders.postalCodeShapeCodeLoader = access.createPostalCodeShapeCodeLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.postalCodeShapeAreaPolygonLoader = access.createPostalCodeShapeAreaPolygonLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        // This loader and each one through windblow are registered without a cache clear.
        loaders.elevationLoader = access.createElevationLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.brasaTecLoader = access.createBrasaTecLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.uvRaysLoader = access.createUvRaysLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.rainfallLoader = access.createRainfallLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.rainfallMeshLoader = access.createRainfallMeshLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.gridWeatherLoader = access.createGridWeatherLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.gridFrozenRoadLoader = access.createGridFrozenRoadLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.pollenLoader = access.createPollenLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.temperatureLoader = access.createTemperatureLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.typhoonLoader = access.createTyphoonLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.snowCoverLoader = access.createSnowCoverLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.snowDepthLoader = access.createSnowDepthLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.thunderLoader = access.createThunderLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.windblowLoader = access.createWindblowLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }

        loaders.landmarkLoader = access.createLandmarkLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        // Entries are registered but never cleared, whatever cachecalled holds. isNullOrEmpty on
        // the non-null map only checks for emptiness.
        loaders.geoBufMeshFigureLoaders = access.createGeoBufMeshFigureLoader(datum)?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { (_, loader) ->
                    loaders.register(loader as INTLoaderEvent)
                }
            }
            it
        }


        // Like the addition tile map: each loader is cleared when requested and registered, and an
        // empty map still gets stored.
        loaders.quadeTixLoaders = access.createQuadeTixLoader()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { (_, loader) ->
                    if (cachecalled) {
                        loader.clearCache()
                    }
                    loaders.register(loader as INTLoaderEvent)
                }
            }
            it
        }
        loaders.elnoRixLoader = access.createElnoRixLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.busRouteLoader = access.createBusRouteLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.trainRouteLoader = access.createTrainRouteLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            // As with the along-line annotation loader, the datum comes from mapContext rather
            // than from the options' datum passed to other factories.
            setDatum(mapContext.datumSettings.dataDatum)
            loaders.register(this as INTLoaderEvent)
        }
        loaders.lannoNoLoader = access.createLannoNoLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.openedRoadLoader = access.createOpenedRoadLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            setDatum(mapContext.datumSettings.dataDatum)
            loaders.register(this as INTLoaderEvent)
        }
        loaders.customizedRouteInfoLoader = access.createCustomizedRouteInfoLoader()?.apply {
            loaders.register(this as INTLoaderEvent)
        }
        loaders.customizedRouteShapeLoader = access.createCustomizedRouteShapeLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.turnRestrictionLoader = access.createTurnRestrictionLoader()?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.roadsideTreeLoader = access.createRoadsideTreeLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.illuminationLoader = access.createIlluminationLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        loaders.cherryBlossomLoader = access.createCherryBlossomLoader(datum)?.apply {
            if (cachecalled) {
                clearCache()
            }
            loaders.register(this as INTLoaderEvent)
        }
        // Renderers are always created, whatever loaders exist. Their keys are the companion
        // constants, so the getters at 488 and 496 find them.
        renderers.apply {
            put(KEY_MAP_RENDERER, MapRenderer(this@NTMapGLContext).also { renderer ->
                renderer.initialized = false
                // The map renderer starts uninitialized with no pending or requested work, and its
                // callback wraps the renderer itself.
                renderer.pendingRequest = null
                renderer.requested = false
                renderer.callback = MapRenderer.Callback(renderer)
            })
            put(KEY_OVERLAY_RENDERER, OverlayRenderer(this@NTMapGLContext))
            put(KEY_RENDER_MANAGER, RenderManager(this@NTMapGLContext).also { renderManager ->
                renderManager.callback = RenderManager.Callback(renderManager)
                // The render manager starts with an empty layer list and an empty
                // insertion-ordered layer set.
                renderManager.layers = ArrayList()
                renderManager.layerSet = LinkedHashSet()
            })
            // The route layer holder starts hidden.
            put(KEY_ROUTE_RENDERER, RouteLayerHolder(this@NTMapGLContext).also { routeLayerHolder ->
                routeLayerHolder.visible = false
            })
            // The spot renderer starts with no spots and not dirty.
            put(KEY_SPOT_RENDERER, SpotRenderer(this@NTMapGLContext).also { spotRenderer ->
                spotRenderer.spots = ArrayList()
                spotRenderer.dirty = false
            })
        }

        // Each manager is stored under a string literal only when its loader exists; the getters
        // below must use the same literals. Traffic info needs both congestion and regulation
        // loaders, with the fine loader optional. Customized route needs both the info and the
        // shape loader.
        managers.apply {
            loaders.mapMarsConfigLoader?.let { NTMapMarsConfigManager(this@NTMapGLContext, it) }?.let { managers["NTMapMarsConfigManager"] = it }
            loaders.holidayLoader?.let { NTCalenderManager(this@NTMapGLContext, it) }?.let { managers["NTCalenderManager"] = it }
            // The palette manager gets the listener above, which never reports tile creation as
            // busy.
            loaders.paletteLoader?.let { NTPaletteManager(this@NTMapGLContext, it).apply { setTileLoadCheckListener(tileLoadCheckListener) } }?.let { managers["NTPaletteManager"] = it }
            // The satellite loader is passed through as it is and may be null, while the map
            // loader itself must be non-null.
            loaders.mapLoader?.let { NTMapManager(this@NTMapGLContext, it, loaders.mapSatelliteLoader, options.mapRenderMode) }?.let { managers["NTMapManager"] = it }
            // This manager, the POI manager and the station point manager share the same
            // single-thread executor.
            loaders.mapAnnotationLoader?.let { NTMapAnnotationManager(this@NTMapGLContext, it, executor) }?.let { managers["NTMapAnnotationManager"] = it }
            loaders.annotationAlongLineLoader?.let { NTAnnotationAlongLineManager(this@NTMapGLContext, it) }?.let { managers["NTAnnotationAlongLineManager"] = it }
            loaders.annotationPOILoader?.let { NTAnnotationPOIManager(this@NTMapGLContext, it, executor) }?.let { managers["NTAnnotationPOIManager"] = it }
            loaders.stationPointLoader?.let { NTStationPointManager(this@NTMapGLContext, it, executor) }?.let { managers["NTStationPointManager"] = it }
            // Created only for a non-empty map, so a present but empty map leaves this key absent.
            loaders.additionTileLoaders?.let { if (it.isNotEmpty()) NTAdditionTileManager(this@NTMapGLContext, it) else null }?.let { managers["NTAdditionTileManager"] = it }
            // Shares mapLoader with NTMapManager; both exist or neither does.
            loaders.mapLoader?.let { NTPreloadMapManager(this@NTMapGLContext, it) }?.let { managers["NTPreloadMapManager"] = it }
            (if (loaders.trafficCongestionLoader != null && loaders.trafficRegulationLoader != null) NTTrafficInfoManager(this@NTMapGLContext, loaders.trafficCongestionLoader!!, loaders.trafficRegulationLoader!!, loaders.trafficFineLoader) else null)?.let { managers["NTTrafficInfoManager"] = it }
            loaders.definedRegulationLoader?.let { NTDefinedRegulationManager(this@NTMapGLContext, it) }?.let { managers["NTDefinedRegulationManager"] = it }
            loaders.soldaVoLoader?.let { NTSoldaVoManager(this@NTMapGLContext, it) }?.let { managers["NTSoldaVoManager"] = it }
            loaders.fenvoViaLoader?.let { NTFenvoViaManager(this@NTMapGLContext, it) }?.let { managers["NTFenvoViaManager"] = it }
            loaders.roadWidthLoader?.let { NTRoadWidthManager(this@NTMapGLContext, it) }?.let { managers["NTRoadWidthManager"] = it }
            loaders.roadImpassableLoader?.let { NTRoadImpassableManager(this@NTMapGLContext, it) }?.let { managers["NTRoadImpassableManager"] = it }
            loaders.administrativeCodeLoader?.let { NTAdministrativeCodeManager(this@NTMapGLContext, it) }?.let { managers["NTAdministrativeCodeManager"] = it }
            loaders.administrativePolygonLoader?.let { NTAdministrativePolygonManager(this@NTMapGLContext, it) }?.let { managers["NTAdministrativePolygonManager"] = it }

            loaders.postalCodeShapeCodeLoader?.let { NTPostalCodeShapeCodeManager(this@NTMapGLContext, it) }?.let { managers["NTPostalCodeShapeCodeManager"] = it }
            loaders.postalCodeShapeAreaPolygonLoader?.let { NTPostalCodeShapeAreaPolygonManager(this@NTMapGLContext, it) }?.let { managers["NTPostalCodeShapeAreaPolygonManager"] = it }
            loaders.elevationLoader?.let { NTElevationManager(this@NTMapGLContext, it) }?.let { managers["NTElevationManager"] = it }
            loaders.brasaTecLoader?.let { NTBrasaTecManager(this@NTMapGLContext, it) }?.let { managers["NTBrasaTecManager"] = it }
            loaders.uvRaysLoader?.let { NTUvRaysManager(this@NTMapGLContext, it) }?.let { managers["NTUvRaysManager"] = it }
            loaders.rainfallLoader?.let { NTRainfallManager(this@NTMapGLContext, it) }?.let { managers["NTRainfallManager"] = it }
            // Shares rainfallLoader with NTRainfallManager, so both are present or both are
            // absent.
            loaders.rainfallLoader?.let { NTRainfallGradationManager(this@NTMapGLContext, it) }?.let { managers["NTRainfallGradationManager"] = it }
            loaders.rainfallMeshLoader?.let { NTRainfallMeshManager(this@NTMapGLContext, it) }?.let { managers["NTRainfallMeshManager"] = it }
            loaders.gridWeatherLoader?.let { NTGridWeatherManager(this@NTMapGLContext, it) }?.let { managers["NTGridWeatherManager"] = it }
            loaders.gridFrozenRoadLoader?.let { NTGridFrozenRoadManager(this@NTMapGLContext, it) }?.let { managers["NTGridFrozenRoadManager"] = it }
            loaders.pollenLoader?.let { NTPollenManager(this@NTMapGLContext, it) }?.let { managers["NTPollenManager"] = it }
            loaders.temperatureLoader?.let { NTTemperatureManager(this@NTMapGLContext, it) }?.let { managers["NTTemperatureManager"] = it }
            loaders.typhoonLoader?.let { NTTyphoonManager(this@NTMapGLContext, it) }?.let { managers["NTTyphoonManager"] = it }
            loaders.snowCoverLoader?.let { NTSnowCoverManager(this@NTMapGLContext, it) }?.let { managers["NTSnowCoverManager"] = it }
            loaders.snowDepthLoader?.let { NTSnowDepthManager(this@NTMapGLContext, it) }?.let { managers["NTSnowDepthManager"] = it }
            loaders.thunderLoader?.let { NTThunderManager(this@NTMapGLContext, it) }?.let { managers["NTThunderManager"] = it }
            loaders.windblowLoader?.let { NTWindblowManager(this@NTMapGLContext, it) }?.let { managers["NTWindblowManager"] = it }
            loaders.landmarkLoader?.let { NTLandmarkManager(this@NTMapGLContext, it) }?.let { managers["NTLandmarkManager"] = it }
            // Needs no loader, so this key and NTGeoJsonFigureManager are always present;
            // NTClusterMarkerManager at 463 is too.
            managers["NTWeatherInfoManager"] = NTWeatherInfoManager(this@NTMapGLContext)
            managers["NTGeoJsonFigureManager"] = NTGeoJsonFigureManager(this@NTMapGLContext)
            loaders.geoBufMeshFigureLoaders?.let { if (it.isNotEmpty()) NTGeoBufMeshFigureManager(this@NTMapGLContext, it) else null }?.let { managers["NTGeoBufMeshFigureManager"] = it }
            loaders.quadeTixLoaders?.let { if (it.isNotEmpty()) NTQuadeTixManager(this@NTMapGLContext, it) else null }?.let { managers["NTQuadeTixManager"] = it }
            loaders.busRouteLoader?.let { NTBusRouteManager(this@NTMapGLContext, it) }?.let { managers["NTBusRouteManager"] = it }
            loaders.trainRouteLoader?.let { NTTrainRouteManager(this@NTMapGLContext, it) }?.let { managers["NTTrainRouteManager"] = it }
            loaders.lannoNoLoader?.let { NTLannoNoManager(this@NTMapGLContext, it) }?.let { managers["NTLannoNoManager"] = it }
            loaders.openedRoadLoader?.let { NTOpenedRoadManager(this@NTMapGLContext, it) }?.let { managers["NTOpenedRoadManager"] = it }
            (if (loaders.customizedRouteInfoLoader != null && loaders.customizedRouteShapeLoader != null) NTCustomizedRouteManager(this@NTMapGLContext, loaders.customizedRouteInfoLoader!!, loaders.customizedRouteShapeLoader!!) else null)?.let { managers["NTCustomizedRouteManager"] = it }
            loaders.elnoRixLoader?.let { NTElnoRixLetteringManager(this@NTMapGLContext, it) }?.let { managers["NTElnoRixLetteringManager"] = it }
            managers["NTClusterMarkerManager"] = NTClusterMarkerManager(this@NTMapGLContext)
            loaders.turnRestrictionLoader?.let { NTTurnRestrictionManager(this@NTMapGLContext, it) }?.let { managers["NTTurnRestrictionManager"] = it }
            loaders.roadsideTreeLoader?.let { NTRoadsideTreeManager(this@NTMapGLContext, it) }?.let { managers["NTRoadsideTreeManager"] = it }
            loaders.illuminationLoader?.let {
                // Overrides the loader's datum with the manager's constant before the manager is
                // built, so the datum given at loader creation is not the one left in effect.
                it.setDataDatum(NTIlluminationManager.ILLUMINATION_DATUM)
                NTIlluminationManager(this@NTMapGLContext, it)
            }?.let { managers["NTIlluminationManager"] = it }
            loaders.cherryBlossomLoader?.let { NTCherryBlossomManager(this@NTMapGLContext, it) }?.let { managers["NTCherryBlossomManager"] = it }
        }
    }


    /**
     * Returns null when the key is absent, for example when the options created no annotation
     * loader. The nullable cast still throws if the key held another manager type; the getters
     * below work the same way.
     */
    fun getMapAnnotationManager(): NTMapAnnotationManager? {
        return managers.get("NTMapAnnotationManager") as NTMapAnnotationManager?
    }

    fun getMapManager(): NTMapManager? {
        return managers.get("NTMapManager") as NTMapManager?
    }

    fun getElnoRixLetteringManager(): NTElnoRixLetteringManager? {
        return managers.get("NTElnoRixLetteringManager") as NTElnoRixLetteringManager?
    }


    /**
     * Looks up the same companion key that init used to store the map renderer.
     */
    fun getMapRenderer(): MapRenderer? {
        return renderers.get(KEY_MAP_RENDERER) as MapRenderer?
    }

    fun getPaletteManager(): NTPaletteManager? {
        return managers.get("NTPaletteManager") as NTPaletteManager?
    }

    fun getRouteRenderer(): RouteLayerHolder? {
        return renderers.get(KEY_ROUTE_RENDERER) as RouteLayerHolder?
    }

    fun getTrafficInfoManager(): NTTrafficInfoManager? {
        return managers.get("NTTrafficInfoManager") as NTTrafficInfoManager?
    }


    /**
     * Sends the intent to every manager in insertion order, synchronously on the calling thread.
     * Renderers are not notified.
     */
    fun dispatchIntent(handlerType: HandlerType, intent: Intent) {
        managers.values.forEach { manager ->
            manager.notifyHandlerEvent(handlerType, intent)
        }
    }

    /**
     * Stops the ticker first, so no queued tick runs against torn-down objects. Then renderers,
     * then registered loaders, then managers are destroyed. executor.shutdown lets submitted jobs
     * finish but rejects new ones.
     */
    fun onDestroy2() {
        if (destroyed) return
        destroyed = true
        // Setting stopped makes any later onResume return before posting a tick.
        timeTicker.stopped = true
        timeTicker.handler.removeCallbacksAndMessages(null)
        renderers.values.forEach { it.onDestroy() }
        loaders.listeners.forEach { (it as INTLoaderEvent).onDestroy() }
        managers.values.forEach { it.onDestroy() }
        executor.shutdown()
    }

    /**
     * Pauses loaders before managers, then drops pending ticks. stopped is left false, so onResume
     * can restart the ticker.
     */
    fun onPause2(){
        loaders.listeners.forEach { (it as INTLoaderEvent).onPause() }
        managers.values.forEach { it.onPause() }
        timeTicker.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Managers resume first. Pending ticks are removed before a new one is posted, so repeated
     * resumes leave a single tick chain. After onDestroy2, stopped is true and no tick is posted.
     */
    fun onResume(){
        managers.values.forEach { it.onResume() }
        timeTicker.handler.removeCallbacksAndMessages(null)
        if (timeTicker.stopped) return
        timeTicker.tickCount = 0
        // Stores the current date as an eight-digit year-month-day string. The line below stores
        // the hour in the range 0 to 23, for example 14 when resumed at 2:30 pm.
        timeTicker.lastDate = DateFormat.format("yyyyMMdd", Calendar.getInstance()).toString()
        timeTicker.lastHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // A zero delay still queues the first tick on the handler's thread instead of running it
        // inside onResume.
        timeTicker.handler.postDelayed(TimerTickRunnable(timeTicker), 0)
    }

    /**
     * A null receiver or action is ignored. The list for an action is created on first use, and a
     * receiver already in it is not added again. One receiver may subscribe to several actions.
     */
    fun subscribe(receiver: CallbackRegistry.ReceiveListener?, action: EventAction?){
        if (receiver == null || action == null) return
        val receivers = eventBus.receivers
        eventBus.lock.withLock {
            if (!receivers.containsKey(action)) {
                receivers[action] = ArrayList()
            }
            val list = receivers[action]
            if (list != null && !list.contains(receiver)) {
                receivers[action]?.add(receiver)
            }
        }
    }

    /**
     * Nothing happens for an action with no receivers. Each receiver gets its own runnable on the
     * bus handler, so delivery happens later on that handler's thread, in subscription order, not
     * inside this call.
     */
    fun postAction(action: EventAction){
        eventBus.lock.withLock {
            eventBus.receivers[action]?.forEach { receiver ->
                eventBus.handler.post(ReceiverRunnable(receiver))
            }
        }
    }
    /**
     * A null receiver is ignored. Lists left empty stay in the map under their actions.
     */
    fun unsubscribe(receiver: CallbackRegistry.ReceiveListener?){
        if (receiver == null) return
        val receivers = eventBus.receivers
        eventBus.lock.withLock {
            // Removes the receiver from every action that holds it
            for (key in receivers.keys) {
                val list = receivers[key]
                if (list != null && list.contains(receiver)) {
                    receivers[key]?.remove(receiver)
                }
            }
        }
    }


    /**
     * Renderers are updated before managers, each in insertion order. The debug label is set to
     * the entry's key just before its update so that GL work can be traced to it. Renderers get
     * only the map context; managers also get the graphic context.
     */
    fun updateCamera(graphicContext: GraphicContext, mapContext: MapContext2) {
        for ((key,value) in renderers.entries){
            graphicContext.setDebugLabel(key)
            value.updateCamera(mapContext)
        }
        for ((key, value) in managers.entries) {
            graphicContext.setDebugLabel(key)
            value.updateCamera(graphicContext,mapContext)
        }
    }

    /**
     * The registry's pending map: the receivers subscribed to each action, in subscription order.
     */
    @Suppress("UNCHECKED_CAST")
    private val CallbackRegistry.receivers: LinkedHashMap<EventAction, MutableList<CallbackRegistry.ReceiveListener>>
        get() = pending as LinkedHashMap<EventAction, MutableList<CallbackRegistry.ReceiveListener>>

    /**
     * Renderer keys are the renderers' simple class names, so the key for MapRenderer is the
     * string "MapRenderer".
     */
    companion object {
        // @JvmField exposes each key to Java as a static field rather than through a companion
        // getter.
        @JvmField
        val KEY_MAP_RENDERER: String = MapRenderer::class.java.simpleName
        @JvmField
        val KEY_OVERLAY_RENDERER: String = OverlayRenderer::class.java.simpleName
        @JvmField
        val KEY_RENDER_MANAGER: String = RenderManager::class.java.simpleName
        @JvmField
        val KEY_ROUTE_RENDERER: String = RouteLayerHolder::class.java.simpleName
        @JvmField
        val KEY_SPOT_RENDERER: String = SpotRenderer::class.java.simpleName
    }

}
