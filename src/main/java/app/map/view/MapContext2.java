package app.map.view;

import graphics.overlay.RouteLineOverlay;

import android.content.Context;
import android.util.SparseArray;

import com.sysazo.components.map3.options.NTMapOptions;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.marker.MarkerLayer;
import com.sysazo.components.map3.render.layer.snowcover.SnowCoverLayer;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import app.bike.map.MeshArrayCache;
import app.layer.terrain.ElevationLayer;
import map.temperature.TemperatureLayer;
import map.rainfall.RainfallLayer;
import weather.RainfallSnowLayer;
import app.map.overlay5.MapOverlayLayer;
import app.map.snowdepth.SnowDepthLayer;
import app.overlay2.WeatherGridOverlay;
import grid.overlay.GridOverlay;
import app.pollen.PollenLayer;
import app.overlay.ThunderOverlay;
import app.map.overlay3.TyphoonLayer;
import maps.frozenroad.FrozenRoadOverlay;
import app.perspective.PerspectiveLayer;
import map.overlay3.AdministrativePolygonLayer;
import geojson.GeoJsonFigureLayer;
import brasatec.BrasaTecLayer;
import route.overlay.RouteOverlay;
import app.label.LabelLayer;
import app.map2.RouteLayer;
import app.mapicon.TextureCache;
import app.render.base.InputListenerGroup;
import app.route.model.GuideState;
import app.route.model.ProgressTracker;
import app.route.model.RouteHolder;
import app.route.model.ZoomConverter;
import app.util4.DatumSettings;

import map.indoor.IndoorCanvasLayer;
import map.overlay.OverlayLayer;
import map.polygon.PolygonLayer;
import map.render.gl.GraphicContext;
import scalebar.ScaleBarOverlay;
import illumination.IlluminationLayer;
import lannono.render.LannoNoDirectLayer;
import lannono.render.LannoNoLayer;
import fenvovia.FenvoViaLayer;
import cherryblossom.CherryBlossomRenderer;
import cherryblossom.CherryBlossomLayer2;
import cherryblossom.CherryBlossomLayer;
import app.roadside.StrokeTreeLayer;
import app.roadside.RoadsideTreeLayer;
import app.busroute.BusRouteTouchLayer;
import quadetix.QuadeTixLayerGroup;
import overlay.OverlayGroupLayer;
import app.map.overlay2.SkyLayer;
import traffic.TrafficRegulationLayer;
import soldavo.SoldaVoLayer;
import app.maptile.TileOverlayLayer;
import app.render.road.RoadLayer;
import mapoverlay.VectorItemOverlay;
import app.map.poi.AnnotationLayer;
import app.map.sprite.SpriteLayer;
import app.map.landmark.LabelOverlay;
import app.route.guide.RouteGuideLayer;
import app.holder.SweptPathOverlay;
import app.regulation.RegulationLayer;
import app.map.shadow.ShadowLandmarkLayer;
import map.openedroad.OpenedRoadLayer;
import map.trainroute.TrainRouteLayer;
import com.sysazo.components.map3.render.layer.postalcodeareapolygon.PostalCodeAreaLayer;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import maps.util.HitTestIndex;
import maps.util.RectCollection;
import building.AlphaOverlay;

/**
 * The map engine of one map view: its cameras, the GL context with the loaders, renderers and
 * managers, the root layer group the layers draw in, and the shared texture and mesh caches.
 * It is the view's GL renderer; each frame it brings the managers up to the camera and draws the
 * layers. Callers lock on it while they change the layer tree or the cameras.
 */
public class MapContext2 extends MapGlRenderer implements RenderEnvironment {

    public final Context context;

    /**
     * The camera the frame is drawn with; a GL camera, as the layers draw with it.
     */
    public final GlTileCamera camera;

    /**
     * A copy of the frame's camera for the tile-based GL layers, taken at the start of each frame.
     */
    public final GlTileCamera tileCamera;

    public final DatumSettings datumSettings;

    public final NTMapGLContext glContext;

    /**
     * The root of the layer tree: layers added to it draw in order and get input in reverse.
     */
    public final InputListenerGroup inputHandler;

    public final TextureCache textureCache;

    public final MeshArrayCache meshArrayCache;

    /**
     * The camera the map's controller pushes each frame it changed the map; cameraUpdated says a
     * new one waits to become the frame's camera.
     */
    public final CameraHolder cameraHolder;

    public volatile boolean cameraUpdated;

    /**
     * Converts zoom levels to scale indexes and mesh levels and back, through the map's controller.
     */
    public final ZoomConverter zoomConverter;

    public final RouteHolder routeHolder;

    public final GuideState guideState;

    /**
     * How far the data the view needs has loaded, per kind of data; the managers report into it.
     */
    public final ProgressTracker progressTracker;

    /**
     * The sky over the horizon of a tilted map, under everything else; the background colour
     * updater sets its picture.
     */
    public final app.map.sky.SkyLayer skyLayer;

    /** Sets the map's background colour and sky from the map options' sky condition. */
    public final BackgroundColorUpdater backgroundColorUpdater;

    /**
     * The base map: the map tiles, the roads drawn over them and the vector items (the map tile
     * and map vector managers fill them), under every other layer.
     */
    public final TileOverlayLayer tileLayer;
    public final RoadLayer roadLayer;
    public final VectorItemOverlay mapVectorLayer;
    /** The addition tile layers (NvTileLayer under their loader key), drawn over the base map. */
    public final map.overlay2.TileOverlayGroup tileOverlayGroup;
    /** The tiles the frame camera covers, scanned each frame in draw (also with a limited tilt). */
    public final app.bike.map.TileScannerWithTilt tileHolder = new app.bike.map.TileScannerWithTilt();

    /** The roads opened lately (the opened road manager fills it), over the roads. */
    public final OpenedRoadLayer openedRoadLayer;

    /** The shadows of the landmark buildings (the landmark manager fills it). */
    public final ShadowLandmarkLayer landmarkLayer;

    /**
     * The buildings (the palette manager colours them, the landmark manager keeps them off the
     * landmarks); the map options turn them on and off.
     */
    public final AlphaOverlay buildingLayer;

    /**
     * The indoor map of the building in view, and the floor shown (floorData); markers and labels
     * on other floors are dimmed or hidden against it.
     */
    public final IndoorCanvasLayer indoorLayer;

    /**
     * The indoor map's areas, shapes and parts are all drawn by the one indoor layer; the palette
     * manager gives each of these its palette, so all three name that layer.
     */
    public final IndoorCanvasLayer indoorAreaLayer;
    public final IndoorCanvasLayer indoorShapeLayer;
    public final IndoorCanvasLayer indoorPartsLayer;

    /**
     * The map data layers the managers fill, drawn over the indoor map in this order, under the
     * figures, routes, labels and markers.
     */
    /** The terrain elevation shading. */
    public final ElevationLayer elevationLayer;

    /** The temperature map. */
    public final TemperatureLayer temperatureLayer;

    /** The rainfall radar. */
    public final RainfallLayer rainfallLayer;

    /** The rainfall and snowfall meshes. */
    public final RainfallSnowLayer rainfallMeshLayer;

    /** The rainfall gradation. */
    public final MapOverlayLayer rainfallGradationLayer;

    /** The snow depth. */
    public final SnowDepthLayer snowDepthLayer;

    /** The grid weather. */
    public final WeatherGridOverlay weatherGridOverlay;
    /** Wind speed, arrows and particles (the windblow manager fills it). */
    public final map.wind.WindLayer windLayer;

    /** The UV rays grid. */
    public final GridOverlay uvRaysLayer;

    /** The pollen forecast. */
    public final PollenLayer pollenLayer;

    /** The thunder forecast. */
    public final ThunderOverlay thunderLayer;

    /** The typhoon tracks. */
    public final TyphoonLayer typhoonLayer;

    /** The frozen road grid. */
    public final FrozenRoadOverlay frozenRoadOverlay;

    /** The fine traffic lines. */
    public final PerspectiveLayer trafficFineLayer;

    /** The administrative area polygons. */
    public final AdministrativePolygonLayer administrativePolygonLayer;

    /** The postal code areas (the postal code area manager fills it). */
    public final PostalCodeAreaLayer postalCodeAreaLayer;

    /** The train routes (the train route manager fills it). */
    public final TrainRouteLayer trainRouteLayer;

    /** The GeoJSON figures drawn with the map. */
    public final GeoJsonFigureLayer geoJsonFigureLayer;

    /** The BrasaTec layer. */
    public final BrasaTecLayer brasaTecLayer;

    /** The customized route lines. */
    public final RouteOverlay customizedRouteLayer;

    /** The railway lines and their traffic information. */
    public final LannoNoDirectLayer lannoNoLayer;
    public final LannoNoLayer lannoNoInfoLayer;

    /** The FenvoVia road segments. */
    public final FenvoViaLayer fenvoViaLayer;

    /** The bus routes. */
    public final BusRouteTouchLayer busRouteLayer;

    /** The GeoBuf mesh figures, one child layer per figure key. */
    public final OverlayGroupLayer geoBufMeshFigureGroupLayer;

    /** The roadside trees, as lines and as 3D models. */
    public final StrokeTreeLayer roadsideTreeLineLayer;
    public final RoadsideTreeLayer roadsideTree3DLayer;

    /** The cherry blossom spots: blurred circles, icons and 3D trees. */
    public final CherryBlossomRenderer cherryBlossomCircleLayer;
    public final CherryBlossomLayer2 cherryBlossomIconLayer;
    public final CherryBlossomLayer cherryBlossom3DTreeLayer;

    /** The illumination spots. */
    public final IlluminationLayer illuminationLayer;

    /** The traffic congestion lines and the traffic regulation segments, under the route lines. */
    public final SkyLayer congestionLayer;
    public final TrafficRegulationLayer regulationLayer;

    /**
     * The groups the traffic congestion lines and regulation segments draw in: under the route
     * lines (where they start) or over them, as the traffic information manager sets.
     */
    public final InputListenerGroup underRouteLayers;
    public final InputListenerGroup overRouteLayers;

    /** The road regulation segments. */
    public final SoldaVoLayer soldaVoLayer;

    /** The defined road regulations (the defined regulation manager fills it). */
    public final RegulationLayer definedRegulationLayer;

    /** The mesh clusters drawn under the route lines and over them. */
    public final QuadeTixLayerGroup underRouteQuadeTixGroupLayer;
    public final QuadeTixLayerGroup overRouteQuadeTixGroupLayer;

    /**
     * The GeoJSON figures drawn over the labels, under the markers.
     */
    public final GeoJsonFigureLayer overlayGeoJsonFigureLayer;

    /**
     * The polygon figures drawn on the map (areas the user drew), under the markers.
     */
    public final PolygonLayer figureLayer;

    /**
     * The scroll cursor: the line and distance from the map's centre to the target, over the
     * figures.
     */
    public final RouteLayer routeLayer;

    /**
     * The snow cover drawn over the map; it starts disabled.
     */
    public final SnowCoverLayer snowCoverLayer;

    /**
     * The guide arrows of the route, over the route lines.
     */
    public final RouteGuideLayer guideLayer;

    /**
     * The map's annotations (the annotation and palette managers fill them): the notes, the
     * one-way arrows, the marks, and the notes drawn after the along-line annotations. The label
     * layers share the area the labels may take and the rectangles they already took.
     */
    public final HitTestIndex labelDrawArea;
    public final RectCollection labelCollision;
    public final RectCollection markerCollision;
    public final AnnotationLayer noteAnnotationLayer;
    public final SpriteLayer oneWayAnnotationLayer;
    public final LabelOverlay markAnnotationLayer;
    public final label.Annotation2 annotationAlongLineLayer;
    public final AnnotationLayer afterAlongLineNoteAnnotationLayer;

    /**
     * The guidance labels on the map (speed cameras, police traps).
     */
    public final LabelLayer labelLayer;

    /**
     * The road regulation labels; taps on them go to the road regulation manager.
     */
    public final app.label.SoldaVoLayer soldaVoLabelLayer;

    /** The image labels (turn restriction signs; the turn restriction manager fills it). */
    public final LabelLayer imageLabelLayer;

    /** The ElnoRix letterings (the ElnoRix lettering manager fills it). */
    public final app.elnorix.LabelLayer elnoRixLetteringLayer;

    /**
     * The swept paths (the rider's passed tracks); their passes show on the marker layer.
     */
    public final SweptPathOverlay sweptPathOverlay;

    /**
     * Where the rider's position and its accuracy are drawn; the map's controller moves them with
     * the user marker.
     */
    public final UserLocationOverlay userLocationOverlay = new UserLocationOverlay();
    public final UserLocationOverlay userAccuracyOverlay = new UserLocationOverlay();

    /** The bound of the map data the engine keeps cached. */
    public final ResourceManager resourceManager;

    /**
     * The map's markers and their callouts.
     */
    public final MarkerLayer markerLayer;

    /**
     * The view overlay items drawn over the markers.
     */
    public final OverlayLayer overlayLayer;

    /**
     * The scale bar drawn over the map.
     */
    public final ScaleBarOverlay scaleBarOverlay;

    /**
     * The line a finger drags over the map while a capture runs (the gas price map's traced area).
     */
    public final RouteLineOverlay dragCaptureOverlay = new RouteLineOverlay();

    /**
     * Set by the map's controller when it is built over this engine.
     */
    public MapStateProvider mapController;

    public boolean started;

    public MapContext2(Context context, NTMapOptions options) {
        super(context);
        this.context = context;
        this.camera = new GlTileCamera();
        this.tileCamera = new GlTileCamera();
        this.datumSettings = options.getDatumSettings();
        this.inputHandler = new InputListenerGroup();
        this.textureCache = new TextureCache();
        this.textureCache.entries = new SparseArray<TextureCache.CacheEntry>();
        this.meshArrayCache = new MeshArrayCache(this.datumSettings);
        this.cameraHolder = new CameraHolder();
        this.cameraUpdated = false;
        this.started = false;
        this.zoomConverter = new ZoomConverter(this);
        this.routeHolder = new RouteHolder(this);
        this.guideState = new GuideState();
        this.progressTracker = new ProgressTracker();
        this.glContext = new NTMapGLContext(context, this, options);
        this.resourceManager = new ResourceManager(this.glContext);
        this.skyLayer = new app.map.sky.SkyLayer(context, this);
        this.backgroundColorUpdater = new BackgroundColorUpdater(this);
        this.tileLayer = new TileOverlayLayer(context, this);
        // The road meshes go to a heap loader of the size the indoor map loader uses.
        this.roadLayer = new RoadLayer(new NTNvHeapMeshLoader(1024), this);
        this.mapVectorLayer = new VectorItemOverlay(context, this);
        this.tileOverlayGroup = new map.overlay2.TileOverlayGroup(this);
        this.openedRoadLayer = new OpenedRoadLayer(context, this);
        this.landmarkLayer = new ShadowLandmarkLayer(this);
        this.buildingLayer = new AlphaOverlay(this);
        // The indoor meshes go to a heap loader of the size the indoor map loader uses.
        this.indoorLayer = new IndoorCanvasLayer(new NTNvHeapMeshLoader(1024), this);
        this.indoorAreaLayer = this.indoorLayer;
        this.indoorShapeLayer = this.indoorLayer;
        this.indoorPartsLayer = this.indoorLayer;
        this.elevationLayer = new ElevationLayer(this);
        this.temperatureLayer = new TemperatureLayer(this);
        this.rainfallLayer = new RainfallLayer(this);
        this.rainfallMeshLayer = new RainfallSnowLayer(context, this);
        this.rainfallGradationLayer = new MapOverlayLayer(this);
        this.snowDepthLayer = new SnowDepthLayer(this);
        this.weatherGridOverlay = new WeatherGridOverlay(this);
        this.windLayer = new map.wind.WindLayer(context, this);
        this.uvRaysLayer = new GridOverlay(this);
        this.pollenLayer = new PollenLayer(context, this);
        this.thunderLayer = new ThunderOverlay(this);
        this.typhoonLayer = new TyphoonLayer(this);
        this.frozenRoadOverlay = new FrozenRoadOverlay(this);
        this.trafficFineLayer = new PerspectiveLayer(this);
        this.administrativePolygonLayer = new AdministrativePolygonLayer(this);
        this.postalCodeAreaLayer = new PostalCodeAreaLayer(this);
        this.trainRouteLayer = new TrainRouteLayer(context, this);
        this.geoJsonFigureLayer = new GeoJsonFigureLayer(this);
        this.brasaTecLayer = new BrasaTecLayer(this);
        this.customizedRouteLayer = new RouteOverlay(this);
        this.lannoNoLayer = new LannoNoDirectLayer(context, this);
        this.lannoNoInfoLayer = new LannoNoLayer(this);
        this.fenvoViaLayer = new FenvoViaLayer(context, this);
        this.busRouteLayer = new BusRouteTouchLayer(context, this);
        this.geoBufMeshFigureGroupLayer = new OverlayGroupLayer(this);
        this.roadsideTreeLineLayer = new StrokeTreeLayer(this);
        this.roadsideTree3DLayer = new RoadsideTreeLayer(this);
        this.cherryBlossomCircleLayer = new CherryBlossomRenderer(context, this);
        this.cherryBlossomIconLayer = new CherryBlossomLayer2(context, this);
        this.cherryBlossom3DTreeLayer = new CherryBlossomLayer(this);
        this.illuminationLayer = new IlluminationLayer(context, this);
        this.congestionLayer = new SkyLayer(context, this);
        this.regulationLayer = new TrafficRegulationLayer(context, this);
        this.underRouteLayers = new InputListenerGroup();
        this.underRouteLayers.addListener(this.congestionLayer);
        this.underRouteLayers.addListener(this.regulationLayer);
        this.overRouteLayers = new InputListenerGroup();
        this.soldaVoLayer = new SoldaVoLayer(context, this);
        this.definedRegulationLayer = new RegulationLayer(context, this);
        this.underRouteQuadeTixGroupLayer = new QuadeTixLayerGroup(this);
        this.overRouteQuadeTixGroupLayer = new QuadeTixLayerGroup(this);
        this.overlayGeoJsonFigureLayer = new GeoJsonFigureLayer(this);
        this.figureLayer = new PolygonLayer(this);
        this.routeLayer = new RouteLayer(this);
        this.snowCoverLayer = new SnowCoverLayer(context, this);
        this.guideLayer = new RouteGuideLayer(this);
        this.labelDrawArea = new HitTestIndex();
        this.labelCollision = new RectCollection(256);
        this.markerCollision = new RectCollection(256);
        this.noteAnnotationLayer = new AnnotationLayer(context, this, new NTNvPolygonReductor(), labelDrawArea, labelCollision, markerCollision);
        this.oneWayAnnotationLayer = new SpriteLayer(context, this);
        this.markAnnotationLayer = new LabelOverlay(context, this, labelCollision, labelDrawArea);
        this.annotationAlongLineLayer = new label.Annotation2(this);
        this.afterAlongLineNoteAnnotationLayer = new AnnotationLayer(context, this, new NTNvPolygonReductor(), labelDrawArea, labelCollision, markerCollision);
        this.labelLayer = new LabelLayer(this);
        this.soldaVoLabelLayer = new app.label.SoldaVoLayer(context, this);
        this.imageLabelLayer = new LabelLayer(this);
        this.elnoRixLetteringLayer = new app.elnorix.LabelLayer(this, new NTNvPolygonReductor());
        this.sweptPathOverlay = new SweptPathOverlay(this);
        this.markerLayer = new MarkerLayer(this, null, null);
        this.overlayLayer = new OverlayLayer(this);
        this.scaleBarOverlay = new ScaleBarOverlay(context, this);
        this.inputHandler.addListener(this.skyLayer);
        this.inputHandler.addListener(this.tileLayer);
        this.inputHandler.addListener(this.roadLayer);
        this.inputHandler.addListener(this.mapVectorLayer);
        this.inputHandler.addListener(this.tileOverlayGroup);
        this.inputHandler.addListener(this.openedRoadLayer);
        this.inputHandler.addListener(this.landmarkLayer);
        this.inputHandler.addListener(this.buildingLayer);
        this.inputHandler.addListener(this.indoorLayer);
        this.inputHandler.addListener(this.elevationLayer);
        this.inputHandler.addListener(this.temperatureLayer);
        this.inputHandler.addListener(this.rainfallLayer);
        this.inputHandler.addListener(this.rainfallMeshLayer);
        this.inputHandler.addListener(this.rainfallGradationLayer);
        this.inputHandler.addListener(this.snowDepthLayer);
        this.inputHandler.addListener(this.weatherGridOverlay);
        this.inputHandler.addListener(this.windLayer);
        this.inputHandler.addListener(this.uvRaysLayer);
        this.inputHandler.addListener(this.pollenLayer);
        this.inputHandler.addListener(this.thunderLayer);
        this.inputHandler.addListener(this.typhoonLayer);
        this.inputHandler.addListener(this.frozenRoadOverlay);
        this.inputHandler.addListener(this.trafficFineLayer);
        this.inputHandler.addListener(this.administrativePolygonLayer);
        this.inputHandler.addListener(this.postalCodeAreaLayer);
        this.inputHandler.addListener(this.trainRouteLayer);
        this.inputHandler.addListener(this.geoJsonFigureLayer);
        this.inputHandler.addListener(this.brasaTecLayer);
        this.inputHandler.addListener(this.customizedRouteLayer);
        this.inputHandler.addListener(this.lannoNoLayer);
        this.inputHandler.addListener(this.lannoNoInfoLayer);
        this.inputHandler.addListener(this.fenvoViaLayer);
        this.inputHandler.addListener(this.busRouteLayer);
        this.inputHandler.addListener(this.geoBufMeshFigureGroupLayer);
        this.inputHandler.addListener(this.roadsideTreeLineLayer);
        this.inputHandler.addListener(this.roadsideTree3DLayer);
        this.inputHandler.addListener(this.cherryBlossomCircleLayer);
        this.inputHandler.addListener(this.cherryBlossomIconLayer);
        this.inputHandler.addListener(this.cherryBlossom3DTreeLayer);
        this.inputHandler.addListener(this.illuminationLayer);
        this.inputHandler.addListener(this.underRouteLayers);
        this.inputHandler.addListener(this.soldaVoLayer);
        this.inputHandler.addListener(this.definedRegulationLayer);
        this.inputHandler.addListener(this.underRouteQuadeTixGroupLayer);
        this.inputHandler.addListener(this.figureLayer);
        // The route lines the route handler holds draw over the figures, under the cursor.
        this.inputHandler.addListener(this.glContext.getRouteRenderer().routeLayer);
        this.inputHandler.addListener(this.guideLayer);
        this.inputHandler.addListener(this.overRouteLayers);
        this.inputHandler.addListener(this.routeLayer);
        this.inputHandler.addListener(this.overRouteQuadeTixGroupLayer);
        this.inputHandler.addListener(this.snowCoverLayer);
        this.inputHandler.addListener(this.noteAnnotationLayer);
        this.inputHandler.addListener(this.oneWayAnnotationLayer);
        this.inputHandler.addListener(this.markAnnotationLayer);
        this.inputHandler.addListener(this.annotationAlongLineLayer);
        this.inputHandler.addListener(this.afterAlongLineNoteAnnotationLayer);
        this.inputHandler.addListener(this.labelLayer);
        this.inputHandler.addListener(this.soldaVoLabelLayer);
        this.inputHandler.addListener(this.imageLabelLayer);
        this.inputHandler.addListener(this.elnoRixLetteringLayer);
        this.inputHandler.addListener(this.overlayGeoJsonFigureLayer);
        this.inputHandler.addListener(this.sweptPathOverlay);
        this.inputHandler.addListener(this.markerLayer);
        this.inputHandler.addListener(this.overlayLayer);
        this.inputHandler.addListener(this.scaleBarOverlay);
        // The managers read the layers above in their init, so they are set up once the layers stand.
        for (com.sysazo.components.map3.render.manager.NTAbstractGLManager manager : this.glContext.getManagers().values()) {
            manager.init();
        }
    }

    @Override
    public NTNvProjectionCamera getCamera() {
        return camera;
    }

    /**
     * Asks the controller for another frame; before a controller is set nothing is drawn anyway.
     */
    @Override
    public void requestRender() {
        MapStateProvider controller = this.mapController;
        if (controller != null) {
            controller.invalidate();
        }
    }

    /**
     * The surface size or the map's condition changed: the cameras take the size of the screen
     * target and the next frame is requested.
     */
    public void refresh() {
        int width = getGraphicContext().getScreenTarget().getWidth();
        int height = getGraphicContext().getScreenTarget().getHeight();
        camera.setClientSize(width, height);
        tileCamera.setClientSize(width, height);
        requestRender();
    }

    /**
     * Names of the meshes the camera's view covers at its mesh scale.
     */
    public String[] getMeshNames() {
        return camera.calcMeshArray();
    }

    /**
     * Names of the meshes the camera's draw rectangle covers at its mesh scale, in the base datum;
     * cached for the frame by the mesh array cache.
     */
    public String[] getDrawRectMesh() {
        return meshArrayCache.getDrawRectMeshArray(datumSettings.baseDatum, camera.getMeshScale());
    }

    @Override
    public void draw(GraphicContext graphicContext) {
        synchronized (this) {
            if (!started) {
                return;
            }
            if (cameraUpdated) {
                cameraUpdated = false;
                cameraHolder.copyTo(camera);
            }
            tileCamera.set(camera);
            tileHolder.updateTiles(camera, datumSettings);
            meshArrayCache.getBaseCamera().set(camera);
            meshArrayCache.getMeshCacheTokyo().clear();
            meshArrayCache.getMeshCacheWgs84().clear();
            meshArrayCache.getDrawRectCacheTokyo().clear();
            meshArrayCache.getDrawRectCacheWgs84().clear();
            glContext.updateCamera(graphicContext, this);
            inputHandler.draw(graphicContext, this);
        }
    }

    public void pause() {
        glContext.onPause2();
    }

    /**
     * Stops the managers; the engine draws nothing until it is started again.
     */
    public void stop() {
        synchronized (this) {
            started = false;
            for (NTAbstractGLManager manager : glContext.getManagers().values()) {
                manager.onStop();
            }
        }
    }

    public void destroy() {
        synchronized (this) {
            started = false;
            glContext.onDestroy2();
            inputHandler.onDestroy();
            release();
            camera.destroy();
            tileCamera.release();
            meshArrayCache.getBaseCamera().destroy();
            meshArrayCache.getWorkCamera().destroy();
            cameraHolder.release();
        }
    }
}
