/*
 * Carries one tile request together with its tile data, so whoever receives the result can tell
 * which layer and tile it belongs to; the request itself is kept by the base class.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;

/**
 * Pairs a addition tile request with the data it got.
 */
public class NTAdditionTileMainRequestResult extends NTBaseRequestResult<NTAdditionTileMainRequestParam> {

    private final NTAdditionTileMainInfo mMainInfo;

    public NTAdditionTileMainRequestResult(NTAdditionTileMainRequestParam requestParam, NTAdditionTileMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTAdditionTileMainInfo getMainInfo() {
        return mMainInfo;
    }
}
