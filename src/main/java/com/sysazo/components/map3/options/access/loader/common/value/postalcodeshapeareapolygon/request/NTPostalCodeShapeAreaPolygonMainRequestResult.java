/*
 * Carries a postal code area polygon request and the NTPostalCodeShapeAreaPolygonMainInfo obtained
 * for it; the request goes to the NTBaseRequestResult base, and the data sits in a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonMainInfo;

/**
 * Pairs a postal code area polygon request with the data it got.
 */
public class NTPostalCodeShapeAreaPolygonMainRequestResult extends NTBaseRequestResult<NTPostalCodeShapeAreaPolygonMainRequestParam> {

    private final NTPostalCodeShapeAreaPolygonMainInfo mMainInfo;

    public NTPostalCodeShapeAreaPolygonMainRequestResult(NTPostalCodeShapeAreaPolygonMainRequestParam requestParam, NTPostalCodeShapeAreaPolygonMainInfo mainInfo) {
        super(requestParam);
        // Kept as given with no null check, so getMainInfo may return null.
        mMainInfo = mainInfo;
    }

    public NTPostalCodeShapeAreaPolygonMainInfo getMainInfo() {
        return mMainInfo;
    }
}
