/*
 * Holds the typhoon request with the typhoon information loaded for it. The request goes to
 * NTBaseRequestResult, and this class keeps only the information.
 */
package com.sysazo.components.map3.options.access.loader.common.value.typhoon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.NTTyphoonMainInfo;

/**
 * Pairs a typhoon request with the data it got.
 */
public class NTTyphoonMainRequestResult extends NTBaseRequestResult<NTTyphoonMainRequestParam> {

    private final NTTyphoonMainInfo mMainInfo;

    public NTTyphoonMainRequestResult(NTTyphoonMainRequestParam requestParam, NTTyphoonMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; null is not checked.
        mMainInfo = mainInfo;
    }

    public NTTyphoonMainInfo getMainInfo() {
        return mMainInfo;
    }
}
