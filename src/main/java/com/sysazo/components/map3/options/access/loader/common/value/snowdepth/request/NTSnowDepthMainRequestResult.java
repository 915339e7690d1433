/*
 * Holds a snow depth request for one mesh together with the main info loaded for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMainInfo;

/**
 * Pairs a snow depth request with the data it got.
 */
public class NTSnowDepthMainRequestResult extends NTBaseRequestResult<NTSnowDepthMainRequestParam> {

    private final NTSnowDepthMainInfo mMainInfo;

    public NTSnowDepthMainRequestResult(NTSnowDepthMainRequestParam requestParam, NTSnowDepthMainInfo mainInfo) {
        // The param goes to the base class; only the main info is kept here.
        super(requestParam);
        mMainInfo = mainInfo;
    }

    /**
     * Returns the main info exactly as the constructor received it.
     */
    public NTSnowDepthMainInfo getMainInfo() {
        return mMainInfo;
    }
}
