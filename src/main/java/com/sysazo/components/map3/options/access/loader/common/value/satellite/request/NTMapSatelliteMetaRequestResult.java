/*
 * Holds a satellite meta request together with the meta info loaded for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.NTMapSatelliteMetaInfo;

/**
 * Pairs a satellite map meta request with the meta information it got.
 */
public class NTMapSatelliteMetaRequestResult extends NTBaseRequestResult<NTMapSatelliteMetaRequestParam> {

    private final NTMapSatelliteMetaInfo mMetaInfo;

    public NTMapSatelliteMetaRequestResult(NTMapSatelliteMetaRequestParam requestParam, NTMapSatelliteMetaInfo metaInfo) {
        // The param goes to the base class; only the meta info is kept in this object.
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    /**
     * Returns the meta info exactly as the constructor received it.
     */
    public NTMapSatelliteMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
