/*
 * Holds a wind forecast request with the data loaded for it. The request goes to
 * NTBaseRequestResult, and the main information is kept here.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowMainInfo;

/**
 * Pairs a wind forecast request with the data it got.
 */
public class NTWindblowMainRequestResult extends NTBaseRequestResult<NTWindblowMainRequestParam> {

    private final NTWindblowMainInfo mMainInfo;

    public NTWindblowMainRequestResult(NTWindblowMainRequestParam requestParam, NTWindblowMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; null is not checked.
        mMainInfo = mainInfo;
    }

    public NTWindblowMainInfo getMainInfo() {
        return mMainInfo;
    }
}
