/*
 * Carries a finished elevation request together with its data. The info may be null, because
 * NTElevationMainInfo.create returns null for null or empty bytes and this constructor stores
 * whatever it receives.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elevation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.NTElevationMainInfo;

/**
 * Pairs a elevation request with the data it got.
 */
public class NTElevationMainRequestResult extends NTBaseRequestResult<NTElevationMainRequestParam> {

    private final NTElevationMainInfo mMainInfo;

    public NTElevationMainRequestResult(NTElevationMainRequestParam requestParam, NTElevationMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTElevationMainInfo getMainInfo() {
        return mMainInfo;
    }
}
