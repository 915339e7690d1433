/*
 * Immutable holder handed back after a main data request: the base class keeps the request
 * parameter, and this class adds the opened road main information obtained for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadMainInfo;

/**
 * Pairs a newly opened road request with the data it got.
 */
public class NTOpenedRoadMainRequestResult extends NTBaseRequestResult<NTOpenedRoadMainRequestParam> {

    private final NTOpenedRoadMainInfo mMainInfo;

    public NTOpenedRoadMainRequestResult(NTOpenedRoadMainRequestParam requestParam, NTOpenedRoadMainInfo mainInfo) {
        super(requestParam);
        // Stored as given, so it is null when the caller passes null.
        mMainInfo = mainInfo;
    }

    public NTOpenedRoadMainInfo getMainInfo() {
        return mMainInfo;
    }
}
