/*
 * Carries a rainfall request for one mesh and the NTRainfallMainInfo obtained for it; the request
 * goes to the NTBaseRequestResult base, and the data goes to a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfall.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallMainInfo;

/**
 * Pairs a rainfall request with the rainfall images it got.
 */
public class NTRainfallMainRequestResult extends NTBaseRequestResult<NTRainfallMainRequestParam> {

    private final NTRainfallMainInfo mMainInfo;

    public NTRainfallMainRequestResult(NTRainfallMainRequestParam requestParam, NTRainfallMainInfo mainInfo) {
        super(requestParam);
        // Stored with no null check, so getMainInfo may return null.
        mMainInfo = mainInfo;
    }

    public NTRainfallMainInfo getMainInfo() {
        return mMainInfo;
    }
}
