/*
 * Keeps references to the map engine's data loaders, with one field per kind of data and three
 * String-keyed maps for kinds that can have several loaders. The only behaviour is register, which
 * links a loader's status changes to a redraw of the owning MapContext2 and records the loader in
 * a list. No field has an initializer and there is no constructor, so every field starts null
 * until other code assigns it.
 */
package app.map.view;

import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTBrasaTecLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.INTOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTFenvoViaLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.lannono.INTLannoNoLoader;

import java.util.LinkedList;
import java.util.Map;

public final class MapLoaderRegistry {

    /**
     * This is read when a registered loader's status changes, not when the loader registers. It
     * must therefore be non-null by the time any loader fires its listener, or that callback
     * throws NullPointerException.
     */
    public MapContext2 owner;
    /**
     * Raw list of registered loaders in registration order. It must be assigned before the first
     * register call, since add on a null list throws NullPointerException. Registering the same
     * loader twice adds it twice.
     */
    public LinkedList listeners;
    /**
     * Nothing in this class reads or writes the single-loader fields from here on. They are slots
     * that other code fills and reads, and each holds at most one loader of its type.
     */
    public INTMapLoader mapLoader;
    public INTMapIndoorLoader mapIndoorLoader;
    public INTMapAnnotationLoader mapAnnotationLoader;
    public INTAnnotationAlongLineLoader annotationAlongLineLoader;
    public INTAnnotationPOILoader annotationPOILoader;
    public INTStationPointLoader stationPointLoader;
    public INTMapSatelliteLoader mapSatelliteLoader;
    /**
     * Unlike the single fields, this holds any number of addition tile loaders, one per String
     * key. Putting a second loader under an existing key replaces the first, as Map.put does.
     */
    public Map<String, INTAdditionTileLoader> additionTileLoaders;
    public INTTrafficCongestionLoader trafficCongestionLoader;
    public INTTrafficRegulationLoader trafficRegulationLoader;
    public INTTrafficFineLoader trafficFineLoader;
    public INTDefinedRegulationLoader definedRegulationLoader;
    public INTSoldaVoLoader soldaVoLoader;
    public INTFenvoViaLoader fenvoViaLoader;
    public INTRoadWidthLoader roadWidthLoader;
    public INTRoadImpassableLoader roadImpassableLoader;
    public INTAdministrativeCodeLoader administrativeCodeLoader;
    public INTAdministrativePolygonLoader administrativePolygonLoader;
    public INTPostalCodeShapeCodeLoader postalCodeShapeCodeLoader;
    public INTPostalCodeShapeAreaPolygonLoader postalCodeShapeAreaPolygonLoader;
    public INTElevationLoader elevationLoader;
    public INTBrasaTecLoader brasaTecLoader;
    public INTUvRaysLoader uvRaysLoader;
    public INTRainfallLoader rainfallLoader;
    public INTRainfallMeshLoader rainfallMeshLoader;
    public INTGridWeatherLoader gridWeatherLoader;
    public INTGridFrozenRoadLoader gridFrozenRoadLoader;
    public INTPollenLoader pollenLoader;
    public INTTemperatureLoader temperatureLoader;
    public INTTyphoonLoader typhoonLoader;
    public INTSnowCoverLoader snowCoverLoader;
    public INTSnowDepthLoader snowDepthLoader;
    public INTThunderLoader thunderLoader;
    public INTWindblowLoader windblowLoader;
    public INTLandmarkLoader landmarkLoader;
    /**
     * Same keyed pattern as additionTileLoaders, used for mesh figure loaders; it is null until
     * other code assigns a map.
     */
    public Map<String, INTGeoBufMeshFigureLoader> geoBufMeshFigureLoaders;
    /**
     * A third String-keyed map, following the same one-loader-per-key rule.
     */
    public Map<String, INTQuadeTixLoader> quadeTixLoaders;
    public INTElnoRixLoader elnoRixLoader;
    public INTBusRouteLoader busRouteLoader;
    public INTTrainRouteLoader trainRouteLoader;
    public INTLannoNoLoader lannoNoLoader;
    public INTOpenedRoadLoader openedRoadLoader;
    public INTCustomizedRouteInfoLoader customizedRouteInfoLoader;
    public INTCustomizedRouteShapeLoader customizedRouteShapeLoader;
    public INTTurnRestrictionLoader turnRestrictionLoader;
    public INTMapMarsConfigLoader mapMarsConfigLoader;
    public INTRoadsideTreeLoader roadsideTreeLoader;
    public INTIlluminationLoader illuminationLoader;
    public INTCherryBlossomLoader cherryBlossomLoader;
    public INTPaletteLoader paletteLoader;
    public INTHolidayLoader holidayLoader;

    /**
     * Takes any INTLoaderEvent and does not put it into any of the typed fields or maps above.
     * Those are assigned separately, so registering a loader and storing it are two steps.
     */
    public final void register(INTLoaderEvent loader) {
        // The anonymous listener captures this registry rather than the owner, so it uses whatever
        // owner the registry holds at the moment the status changes.
        loader.setOnChangeLoaderStatusListener(new NTOnChangeLoaderStatusListener() {
            @Override
            public final void onChangeStatus() {
                // A status change carries no data here; the listener only asks the owner to render
                // again.
                MapLoaderRegistry.this.owner.requestRender();
            }
        });
        // The loader is added after its listener is set. A status change that fires between these
        // two lines therefore still triggers a render, even though the loader is not yet in the
        // list.
        this.listeners.add(loader);
    }
}
