/*
 * Carries a layer's meta request with the meta information that answered it; the request, held by
 * the base class, tells which layer and which held serial the information belongs to.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMetaInfo;

/**
 * Pairs a addition tile meta request with the meta information it got.
 */
public class NTAdditionTileMetaRequestResult extends NTBaseRequestResult<NTAdditionTileMetaRequestParam> {

    private final NTAdditionTileMetaInfo mMetaInfo;

    public NTAdditionTileMetaRequestResult(NTAdditionTileMetaRequestParam requestParam, NTAdditionTileMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTAdditionTileMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
