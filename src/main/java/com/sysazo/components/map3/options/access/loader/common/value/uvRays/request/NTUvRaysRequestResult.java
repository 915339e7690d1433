/*
 * Holds a UV rays request for one mesh with the data loaded for it. The request is handed to
 * NTBaseRequestResult, and the main information is kept here.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysMainInfo;

/**
 * Pairs a UV rays request for one mesh with the data it got.
 */
public class NTUvRaysRequestResult extends NTBaseRequestResult<NTUvRaysMainRequestParam> {

    private final NTUvRaysMainInfo mMainInfo;

    public NTUvRaysRequestResult(NTUvRaysMainRequestParam requestParam, NTUvRaysMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; null is not checked.
        mMainInfo = mainInfo;
    }

    public NTUvRaysMainInfo getMainInfo() {
        return mMainInfo;
    }
}
