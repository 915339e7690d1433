/*
 * Binds a bus route meta request to the meta information loaded for it; the request goes to the
 * base class and this class keeps the info unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMetaInfo;

/**
 * Pairs a bus route meta request with the meta information it got.
 */
public class NTBusRouteMetaRequestResult extends NTBaseRequestResult<NTBusRouteMetaRequestParam> {

    private final NTBusRouteMetaInfo mMetaInfo;

    public NTBusRouteMetaRequestResult(NTBusRouteMetaRequestParam requestParam, NTBusRouteMetaInfo metaInfo) {
        super(requestParam);
        // Stored as given, with no null check.
        mMetaInfo = metaInfo;
    }

    public NTBusRouteMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
