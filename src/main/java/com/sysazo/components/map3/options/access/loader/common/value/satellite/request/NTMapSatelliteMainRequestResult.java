/*
 * Holds a satellite map request together with the main info loaded for it, which getMainInfo reads
 * back.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.NTMapSatelliteMainInfo;

/**
 * Pairs a satellite map request with the data it got.
 */
public class NTMapSatelliteMainRequestResult extends NTBaseRequestResult<NTMapSatelliteMainRequestParam> {

    private final NTMapSatelliteMainInfo mMainInfo;

    public NTMapSatelliteMainRequestResult(NTMapSatelliteMainRequestParam requestParam, NTMapSatelliteMainInfo mainInfo) {
        // The request param is handed to the base class; this class keeps only the main info.
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTMapSatelliteMainInfo getMainInfo() {
        return mMainInfo;
    }
}
