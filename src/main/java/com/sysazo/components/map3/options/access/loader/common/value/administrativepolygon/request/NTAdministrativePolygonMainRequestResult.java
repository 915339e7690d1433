/*
 * Carries one area code's polygon request with the polygon data it got; the data holds no code, so
 * the code comes from the request kept by the base class.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.NTAdministrativePolygonMainInfo;

/**
 * Pairs a request for one area code's polygons with the polygon data it got.
 */
public class NTAdministrativePolygonMainRequestResult extends NTBaseRequestResult<NTAdministrativePolygonMainRequestParam> {

    private final NTAdministrativePolygonMainInfo mMainInfo;

    public NTAdministrativePolygonMainRequestResult(NTAdministrativePolygonMainRequestParam requestParam, NTAdministrativePolygonMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    /**
     * Returns the info passed in; the constructor does not check it for null.
     */
    public NTAdministrativePolygonMainInfo getMainInfo() {
        return mMainInfo;
    }
}
