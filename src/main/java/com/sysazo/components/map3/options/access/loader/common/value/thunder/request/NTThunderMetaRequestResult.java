/*
 * Carries the outcome of one thunder meta request: the base result keeps the parameters, and this
 * class adds the meta info read for them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMetaInfo;

/**
 * Pairs a thunder forecast meta request with the meta information it got.
 */
public class NTThunderMetaRequestResult extends NTBaseRequestResult<NTThunderMetaRequestParam> {

    /**
     * Stored as passed with no null check; getMetaInfo returns it unchanged.
     */
    private final NTThunderMetaInfo mMetaInfo;

    public NTThunderMetaRequestResult(NTThunderMetaRequestParam requestParam, NTThunderMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTThunderMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
