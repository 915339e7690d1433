/*
 * Carries a postal code request for one mesh and the NTPostalCodeShapeCodeMainInfo obtained for
 * it; the request goes to the NTBaseRequestResult base, and the code list goes to a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.NTPostalCodeShapeCodeMainInfo;

/**
 * Pairs a postal code shape code request with the data it got.
 */
public class NTPostalCodeShapeCodeMainRequestResult extends NTBaseRequestResult<NTPostalCodeShapeCodeMainRequestParam> {

    private final NTPostalCodeShapeCodeMainInfo mMainInfo;

    public NTPostalCodeShapeCodeMainRequestResult(NTPostalCodeShapeCodeMainRequestParam requestParam, NTPostalCodeShapeCodeMainInfo mainInfo) {
        super(requestParam);
        // Stored with no null check, so getMainInfo may return null.
        mMainInfo = mainInfo;
    }

    public NTPostalCodeShapeCodeMainInfo getMainInfo() {
        return mMainInfo;
    }
}
