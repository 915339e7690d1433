/*
 * Wraps a GeoJSON document as a route result that carries geometry but no native route data. parse
 * decodes a UTF-8 stream with Gson into NTGeoJson, turns Gson parse failures and an empty result
 * into JSONException, and shifts the coordinates to the Tokyo datum when that datum is requested.
 * The first and last coordinates are read from the features list, and the transport comes from the
 * inherited summary. The link, index, distance, section and serialization queries return fixed
 * values such as null, -1, {-1, -1}, Integer.MAX_VALUE or false.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

import com.google.gson.JsonParseException;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTRouteSection;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import org.json.JSONException;

public final class GeoJsonRouteResult extends NTNvRouteResult {

    /**
     * Set once by the constructor. It may be null when the constructor is called directly, which
     * is why the coordinate getters check it before use.
     */
    public final NTGeoJson geoJson;

    public GeoJsonRouteResult(NTGeoJson geoJson) {
        super(0L);
        this.geoJson = geoJson;
    }

    /**
     * The try-with-resources closes the reader, and with it the caller's stream, on both success
     * and failure. Gson returns null for an empty stream, so the null check below is what rejects
     * an empty body.
     */
    public static GeoJsonRouteResult parse(InputStream in, NTDatum datum) throws IOException, JSONException {
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            NTGeoJson geoJson;
            try {
                geoJson = new GsonBuilder().create().fromJson(reader, NTGeoJson.class);
            } catch (JsonParseException e) {
                // Converting to JSONException keeps parse failures under the checked exception the
                // method declares; only the message text is carried over.
                throw new JSONException(e.getMessage());
            }
            if (geoJson == null) {
                throw new JSONException("GeoJson data in response is null.");
            }
            // equals is called on the constant, so a null datum leaves the parsed coordinates
            // unchanged.
            if (NTDatum.TOKYO.equals(datum)) {
                geoJson.changeDatumToTokyo();
            }
            return new GeoJsonRouteResult(geoJson);
        }
    }

    @Override
    public final NTRouteSection createRouteSectionForReroute(NTGuidanceRouteMatchResult guidanceRouteMatchResult, NTRouteSpotLocation from, NTRouteSummary.RouteSearchIdentifier trafficIdentifier) {
        return null;
    }

    @Override
    public final NTNvRoute getTheRoute() {
        return null;
    }

    @Override
    public final List<RouteCoord> getRouteCoordList() {
        return null;
    }

    @Override
    public final region.MapRegion getRegion() {
        // The region is built once and cached in mRegion. Its center is the midpoint of the two
        // corner Points and its span is their difference; with both Points at (0, 0), both values
        // come out as (0, 0).
        if (mRegion == null) {
            Point pLB = new Point();
            Point pRT = new Point();
            mRegion = new region.MapRegion();
            mRegion.center.set((pLB.y + pRT.y) / 2, (pLB.x + pRT.x) / 2);
            mRegion.span.set(pLB.y - pRT.y, pRT.x - pLB.x);
        }
        // Callers get a new MapRegion built from the cached one, not the cached instance itself.
        return new region.MapRegion(mRegion);
    }

    @Override
    public final List<NTGeoLocation> getRouteLocationList() {
        return null;
    }

    @Override
    public final NTGeoLocation getFirstCoord() {
        // A new location is returned even when the features, geometry or coordinates are missing
        // or empty; in those cases it keeps its default value.
        NTGeoLocation geoLocation = new NTGeoLocation();
        if (geoJson != null) {
            List<NTGjFeature> features = geoJson.getFeatures();
            if (features != null && !features.isEmpty()) {
                NTGjGeometry geometry = features.get(0).getGeometry();
                if (geometry != null) {
                    List<double[]> coordinates = geometry.getCoordinates();
                    if (coordinates != null && !coordinates.isEmpty()) {
                        // 座標は[経度, 緯度]の順で格納されている
                        double[] firstCoordinate = coordinates.get(0);
                        // Index 1 is passed first, so a stored pair [139.7, 35.6] becomes
                        // set(35.6, 139.7).
                        geoLocation.set(firstCoordinate[1], firstCoordinate[0]);
                    }
                }
            }
        }
        return geoLocation;
    }

    @Override
    public final int getTransport() {
        NTRouteSummary summary = getSummary();
        if (summary == null) {
            // -1 marks an unknown transport when no summary has been set.
            return -1;
        }
        return summary.getTransport();
    }

    @Override
    public final List<NTCarRouteSummary.ChargeDetail> getChargeDetailList() {
        return null;
    }

    @Override
    public final NTNvRouteSummary getRouteSummary() {
        return null;
    }

    @Override
    public final String getRouteID() {
        return null;
    }

    @Override
    public final NTGeoLocation getLastCoord() {
        NTGeoLocation geoLocation = new NTGeoLocation();
        if (geoJson != null) {
            List<NTGjFeature> features = geoJson.getFeatures();
            if (features != null && !features.isEmpty()) {
                // Reads the end of the route. With three features whose last geometry has five
                // points, this takes features.get(2) and then coordinates.get(4), swapping the
                // pair as in getFirstCoord.
                NTGjGeometry geometry = features.get(features.size() - 1).getGeometry();
                if (geometry != null) {
                    List<double[]> coordinates = geometry.getCoordinates();
                    if (coordinates != null && !coordinates.isEmpty()) {
                        double[] lastCoordinate = coordinates.get(coordinates.size() - 1);
                        geoLocation.set(lastCoordinate[1], lastCoordinate[0]);
                    }
                }
            }
        }
        return geoLocation;
    }

    @Override
    public final long getLinkId(int routeIndex, int guideDir) {
        // No link data exists for a GeoJSON route, so this returns -1; the index queries below use
        // -1 or {-1, -1} in the same way.
        return -1;
    }

    @Override
    public final int getMatchingLinkIndex(long linkId, int nodeNo) {
        return -1;
    }

    @Override
    public final int[] getMatchingRouteIndex(long linkId) {
        return new int[]{-1, -1};
    }

    @Override
    public final int[] getNextRouteIndex(int routeIndex, int dstNodeNo) {
        return new int[]{-1, -1};
    }

    @Override
    public final int computeDistanceToRouteIndex(int fromCurRouteIndex, int toCurRouteIndex, int toNodeCount, int toLinkCount) {
        return -1;
    }

    @Override
    public final int computeDistanceToNextNode(int aRouteStartIndex, int aRouteEndIndex, int aLinkCount, NTGeoLocation hookLatLon) {
        return -1;
    }

    @Override
    public final int computeDistanceToNearestNode(NTGeoLocation srcLatLon) {
        // Integer.MAX_VALUE, not -1, is the no-distance value for the nearest-node queries.
        return Integer.MAX_VALUE;
    }

    @Override
    public final int computeDistanceToNearestNodeInFloor(int floorId, NTGeoLocation srcLatLon) {
        return Integer.MAX_VALUE;
    }

    @Override
    public final NTGeoLocation getCoordinateFromRouteIndex(double rt, int aNodeCount, int aLinkCount) {
        return null;
    }

    @Override
    public final boolean isInMesh(int routeIndex, int startRouteIndex, int endRouteIndex, int distance, long meshCode) {
        return false;
    }

    @Override
    public final byte[] serialize() {
        // RouteResultStore.save returns false without writing any file when this packet is null,
        // so a store holding this result is not saved.
        return null;
    }
}
