/*
 * Binds a route shape request to the shape loaded for it; the request goes to the base class and
 * this class keeps the shape info unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.NTCustomizedRouteShapeMainInfo;

/**
 * Pairs a customized route shape request with the data it got.
 */
public class NTCustomizedRouteShapeMainRequestResult extends NTBaseRequestResult<NTCustomizedRouteShapeMainRequestParam> {

    private final NTCustomizedRouteShapeMainInfo mMainInfo;

    public NTCustomizedRouteShapeMainRequestResult(NTCustomizedRouteShapeMainRequestParam requestParam, NTCustomizedRouteShapeMainInfo mainInfo) {
        super(requestParam);
        // May be null: NTCustomizedRouteShapeMainInfo.create returns null for empty GeoJSON text,
        // and this constructor stores its argument without a check.
        mMainInfo = mainInfo;
    }

    public NTCustomizedRouteShapeMainInfo getMainInfo() {
        return mMainInfo;
    }
}
