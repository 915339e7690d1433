/*
 * Holds a snow depth meta request together with the meta info loaded for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMetaInfo;

/**
 * Pairs a snow depth meta request with the meta information it got.
 */
public class NTSnowDepthMetaRequestResult extends NTBaseRequestResult<NTSnowDepthMetaRequestParam> {

    private final NTSnowDepthMetaInfo mMetaInfo;

    public NTSnowDepthMetaRequestResult(NTSnowDepthMetaRequestParam requestParam, NTSnowDepthMetaInfo metaInfo) {
        // The param goes to the base class; only the meta info is kept in this object.
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    /**
     * Returns the meta info exactly as the constructor received it.
     */
    public NTSnowDepthMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
