/*
 * Carries a pollen forecast request and the mesh data fetched for it; the request goes to the
 * NTBaseRequestResult base, and the data is kept unchanged in a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.pollen.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenMainInfo;

/**
 * Pairs a pollen forecast request with the data it got.
 */
public class NTPollenMainRequestResult extends NTBaseRequestResult<NTPollenMainRequestParam> {

    private final NTPollenMainInfo mMainInfo;

    public NTPollenMainRequestResult(NTPollenMainRequestParam requestParam, NTPollenMainInfo mainInfo) {
        super(requestParam);
        // Stored as given with no null check, so getMainInfo may return null.
        mMainInfo = mainInfo;
    }

    public NTPollenMainInfo getMainInfo() {
        return mMainInfo;
    }
}
