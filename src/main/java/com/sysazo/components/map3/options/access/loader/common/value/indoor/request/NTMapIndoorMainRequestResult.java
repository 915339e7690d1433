/*
 * Holds the result of one indoor map main-data request: the base class keeps the request
 * parameters and this class adds the main info that came back. The constructor stores the info as
 * given, null included.
 */
package com.sysazo.components.map3.options.access.loader.common.value.indoor.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.NTMapIndoorMainInfo;

/**
 * Pairs a indoor map request with the data it got.
 */
public class NTMapIndoorMainRequestResult extends NTBaseRequestResult<NTMapIndoorMainRequestParam> {

    private final NTMapIndoorMainInfo mMainInfo;

    public NTMapIndoorMainRequestResult(NTMapIndoorMainRequestParam requestParam, NTMapIndoorMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTMapIndoorMainInfo getMainInfo() {
        return mMainInfo;
    }
}
