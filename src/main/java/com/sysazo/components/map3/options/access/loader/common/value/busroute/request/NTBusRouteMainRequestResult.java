package com.sysazo.components.map3.options.access.loader.common.value.busroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMainInfo;

/**
 * Pairs a bus route request for one mesh with the bus routes it got.
 */
public class NTBusRouteMainRequestResult extends NTBaseRequestResult<NTBusRouteMainRequestParam> {

    private final NTBusRouteMainInfo mMainInfo;

    public NTBusRouteMainRequestResult(NTBusRouteMainRequestParam requestParam, NTBusRouteMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTBusRouteMainInfo getMainInfo() {
        return mMainInfo;
    }
}
