/*
 * Bundles the frozen road request with the main info loaded for it; the param itself is held by
 * the base class.
 */
package com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadMainInfo;

/**
 * Pairs a frozen road forecast request with the data it got.
 */
public class NTGridFrozenRoadMainRequestResult extends NTBaseRequestResult<NTGridFrozenRoadMainRequestParam> {

    /**
     * NTGridFrozenRoadMainInfo.create can return null, and nothing here rejects a null value.
     */
    private final NTGridFrozenRoadMainInfo mMainInfo;

    public NTGridFrozenRoadMainRequestResult(NTGridFrozenRoadMainRequestParam requestParam, NTGridFrozenRoadMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTGridFrozenRoadMainInfo getMainInfo() {
        return mMainInfo;
    }
}
