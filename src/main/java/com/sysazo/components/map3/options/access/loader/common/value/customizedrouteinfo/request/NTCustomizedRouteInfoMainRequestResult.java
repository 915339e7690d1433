/*
 * Binds one mesh's route information request to the route ids loaded for it; the request goes to
 * the base class and this class keeps the info unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.NTCustomizedRouteInfoMainInfo;

/**
 * Pairs a customized route information request with the data it got.
 */
public class NTCustomizedRouteInfoMainRequestResult extends NTBaseRequestResult<NTCustomizedRouteInfoMainRequestParam> {

    private final NTCustomizedRouteInfoMainInfo mMainInfo;

    public NTCustomizedRouteInfoMainRequestResult(NTCustomizedRouteInfoMainRequestParam requestParam, NTCustomizedRouteInfoMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; an info from NTCustomizedRouteInfoMainInfo.create is never null and
        // neither is its id list.
        mMainInfo = mainInfo;
    }

    public NTCustomizedRouteInfoMainInfo getMainInfo() {
        return mMainInfo;
    }
}
