/*
 * Forms the base of a map data source: it keeps a Context for subclasses, leaves the datum
 * abstract, and offers one create method per kind of map data, every one of which returns null
 * here. A subclass must supply getDefaultDatum and overrides only the create methods for the data
 * it can serve; any it leaves alone keeps returning null, so a caller has to handle null from
 * every one of them. Methods taking an NTDatum let the caller choose the datum the loader works
 * in. Three methods hand back a Map of loaders keyed by String instead of a single loader.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBrasaTecLoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.INTFenvoViaLoader;
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapCaptureLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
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
import com.sysazo.components.map3.options.access.loader.lannono.INTLannoNoLoader;
import java.util.Map;

/**
 * Where a map view gets its data: each create method builds the loader for one kind of map data, or
 * returns null when this access does not serve that kind (the map then shows no such layer). The
 * online, hybrid and offline accesses override the loaders they serve.
 */
public abstract class NTMapAccess {

    /**
     * Set once in the constructor and never read in this class; it is kept for subclasses to build
     * their loaders with.
     */
    protected final Context mContext;

    /**
     * Protected, so an access is only made through a subclass; the context is stored as passed,
     * with no null check.
     */
    protected NTMapAccess(Context context) {
        mContext = context;
    }

    /**
     * The datum this access's data is in.
     */
    public abstract NTDatum getDefaultDatum();

    /**
     * Returns a map of loaders keyed by String, so one access can offer several addition tile
     * sources; null here means none at all, which a caller must not treat as an empty map.
     */
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        return null;
    }

    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        return null;
    }

    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        return null;
    }

    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        return null;
    }

    /**
     * Takes the datum the caller wants the POI annotation loader to work in, which need not be the
     * one from getDefaultDatum; the base ignores it.
     */
    public INTAnnotationPOILoader createAnnotationPOILoader(NTDatum datum) {
        return null;
    }

    public INTBrasaTecLoader createBrasaTecLoader() {
        return null;
    }

    public INTBusRouteLoader createBusRouteLoader() {
        return null;
    }

    /**
     * Like the POI factory, gets a datum from the caller; the base returns null without looking at
     * it.
     */
    public INTCherryBlossomLoader createCherryBlossomLoader(NTDatum datum) {
        return null;
    }

    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        return null;
    }

    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        return null;
    }

    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        return null;
    }

    public INTElevationLoader createElevationLoader() {
        return null;
    }

    /**
     * The ElnoRix and FenvoVia factories take a datum as well; the base returns null for both
     * without using it.
     */
    public INTElnoRixLoader createElnoRixLoader(NTDatum datum) {
        return null;
    }

    public INTFenvoViaLoader createFenvoViaLoader(NTDatum datum) {
        return null;
    }

    /**
     * Despite the singular name, returns a map of loaders keyed by String, each loader giving its
     * own source info through getSourceInfo; null here.
     */
    public Map<String, INTGeoBufMeshFigureLoader> createGeoBufMeshFigureLoader(NTDatum datum) {
        return null;
    }

    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        return null;
    }

    public INTGridWeatherLoader createGridWeatherLoader() {
        return null;
    }

    public INTHolidayLoader createHolidayLoader() {
        return null;
    }

    /**
     * Illumination also gets a datum: ten create methods take one, and every other create method
     * takes no arguments.
     */
    public INTIlluminationLoader createIlluminationLoader(NTDatum datum) {
        return null;
    }

    public INTMapIndoorLoader createIndoorLoader() {
        return null;
    }

    public INTLandmarkLoader createLandmarkLoader() {
        return null;
    }

    /**
     * Returns a type from the lannono subpackage rather than from the loader package itself; like
     * the others it takes a datum and returns null here.
     */
    public INTLannoNoLoader createLannoNoLoader(NTDatum datum) {
        return null;
    }

    public INTMapAnnotationLoader createMapAnnotationLoader() {
        return null;
    }

    public INTMapCaptureLoader createMapCaptureLoader() {
        return null;
    }

    /**
     * Loader for the map data itself; it too defaults to null, so a subclass meant to supply a
     * base map has to override it.
     */
    public INTMapLoader createMapLoader() {
        return null;
    }

    public INTMapMarsConfigLoader createMapMarsConfigLoader() {
        return null;
    }

    public INTOpenedRoadLoader createOpenedRoadLoader() {
        return null;
    }

    public INTPaletteLoader createPaletteLoader() {
        return null;
    }

    public INTPollenLoader createPollenLoader() {
        return null;
    }

    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        return null;
    }

    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        return null;
    }

    /**
     * Another factory that returns a map keyed by String rather than a single loader; a subclass
     * that serves none can leave it returning null.
     */
    public Map<String, INTQuadeTixLoader> createQuadeTixLoader() {
        return null;
    }

    public INTRainfallLoader createRainfallLoader() {
        return null;
    }

    /**
     * Kept apart from createRainfallLoader: the rainfall mesh loader is a separate type, so a
     * subclass may serve one without the other.
     */
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        return null;
    }

    /**
     * The road impassable, road width and roadside tree factories each take a datum, unlike the
     * traffic and train factories further down.
     */
    public INTRoadImpassableLoader createRoadImpassableLoader(NTDatum datum) {
        return null;
    }

    public INTRoadWidthLoader createRoadWidthLoader(NTDatum datum) {
        return null;
    }

    public INTRoadsideTreeLoader createRoadsideTreeLoader(NTDatum datum) {
        return null;
    }

    public INTMapSatelliteLoader createSatelliteLoader() {
        return null;
    }

    public INTSnowCoverLoader createSnowCoverLoader() {
        return null;
    }

    public INTSnowDepthLoader createSnowDepthLoader() {
        return null;
    }

    public INTSoldaVoLoader createSoldaVoLoader() {
        return null;
    }

    public INTStationPointLoader createStationPointLoader() {
        return null;
    }

    public INTTemperatureLoader createTemperatureLoader() {
        return null;
    }

    public INTThunderLoader createThunderLoader() {
        return null;
    }

    /**
     * This and the following traffic factories take no datum argument, so the caller cannot choose
     * one for them.
     */
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        return null;
    }

    public INTTrafficFineLoader createTrafficFineLoader() {
        return null;
    }

    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        return null;
    }

    public INTTrainRouteLoader createTrainRouteLoader() {
        return null;
    }

    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        return null;
    }

    public INTTyphoonLoader createTyphoonLoader() {
        return null;
    }

    public INTUvRaysLoader createUvRaysLoader() {
        return null;
    }

    /**
     * Last of the factories; like all the rest it returns null unless a subclass overrides it.
     */
    public INTWindblowLoader createWindblowLoader() {
        return null;
    }
}
