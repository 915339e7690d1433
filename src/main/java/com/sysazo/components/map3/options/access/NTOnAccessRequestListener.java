/*
 * Declares a callback that learns, for each request, only whether it succeeded or failed and the
 * NTMapRequestType of the data involved.
 */
package com.sysazo.components.map3.options.access;

/**
 * Told of the outcome of each request the map's data access makes, by the kind of data requested.
 */
public interface NTOnAccessRequestListener {

    /**
     * The kinds of data the map's data access requests.
     */
    enum NTMapRequestType {
        /**
         * The constants do not match NTMapAccess's create methods one to one: kinds such as SPOT
         * or PARKING_STOP have no create method there, and loaders such as ElnoRix have no
         * constant here.
         */
        ADDITION_TILE,
        ADMINISTRATIVE_CODE,
        ADMINISTRATIVE_POLYGON,
        ANNOTATION,
        ANNOTATION_ALONG_LINE,
        ANNOTATION_POI,
        AREAPOLYGON,
        AREAPOLYGON_CODE,
        BRASATEC,
        BUS_ROUTE,
        CHERRY_BLOSSOM,
        CUSTOMIZED_ROUTE_INFO,
        CUSTOMIZED_ROUTE_SHAPE,
        DEFINED_REGULATION,
        ELEVATION,
        GRID_FROZEN_ROAD,
        GRID_WEATHER,
        HOLIDAY,
        ILLUMINATION,
        INDOOR,
        LANDMARK,
        MAP,
        MAP_CAPTURE,
        MAP_SPOT,
        MESH_CLUSTER,
        OPENED_ROAD,
        PALETTE,
        PARKING_STOP,
        POLLEN,
        RAILWAY_SHAPE,
        RAINFALL,
        RAINFALLMESH,
        ROADSIDE_TREE,
        ROAD_IMPASSABLE,
        ROAD_REGULATION,
        ROAD_SNOW,
        ROAD_WIDTH,
        SATELLITE,
        SNOWCOVER,
        SNOWDEPTH,
        SPOT,
        STATION_POINT,
        TEMPERATURE,
        THUNDER,
        TRAFFIC_CONGESTION,
        TRAFFIC_REGULATION,
        TRAIN_ROUTE,
        TURN_RESTRICTION,
        TYPHOON,
        UVRAYS,
        WINDBLOW
    }

    /**
     * Gets only the kind of data, so two requests of the same kind cannot be told apart here.
     */
    void onAccessSuccess(NTMapRequestType type);

    void onAccessFailure(NTMapRequestType type);
}
