/*
 * Holds a snow cover request together with the main info loaded for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.NTSnowCoverMainInfo;

/**
 * Pairs a snow cover request with the data it got.
 */
public class NTSnowCoverMainRequestResult extends NTBaseRequestResult<NTSnowCoverMainRequestParam> {

    private final NTSnowCoverMainInfo mMainInfo;

    public NTSnowCoverMainRequestResult(NTSnowCoverMainRequestParam requestParam, NTSnowCoverMainInfo mainInfo) {
        // The param goes to the base class; only the main info is kept here.
        super(requestParam);
        mMainInfo = mainInfo;
    }

    /**
     * Returns the main info exactly as the constructor received it.
     */
    public NTSnowCoverMainInfo getMainInfo() {
        return mMainInfo;
    }
}
