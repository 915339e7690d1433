package com.sysazo.components.map3.render.manager.definedregulation.helper;

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;

/**
 * One mesh's defined regulation data waiting to be parsed into draw data: the update request it
 * belongs to, the mesh, and the regulation GeoJSON. Each task is its own job, so tasks compare by
 * identity.
 */
public class NTDefinedRegulationParseTask {

    /** リクエストID */
    private final long mRequestId;

    /** メッシュ */
    private final String mMesh;

    /** 規制情報のGeoJSON */
    private final NTAbstractGeoJsonRoot mGeoJsonRoot;

    public NTDefinedRegulationParseTask(long requestId, String mesh, NTAbstractGeoJsonRoot geoJsonRoot) {
        mRequestId = requestId;
        mMesh = mesh;
        mGeoJsonRoot = geoJsonRoot;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public String getMesh() {
        return mMesh;
    }

    public NTAbstractGeoJsonRoot getGeoJsonRoot() {
        return mGeoJsonRoot;
    }
}
