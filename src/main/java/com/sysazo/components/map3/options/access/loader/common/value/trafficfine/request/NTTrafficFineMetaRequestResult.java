/*
 * Carries the outcome of one fine-traffic meta request: the base result keeps the parameters, and
 * this class adds the meta info read for them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMetaInfo;

/**
 * Pairs a free-flowing traffic meta request with the meta information it got.
 */
public class NTTrafficFineMetaRequestResult extends NTBaseRequestResult<NTTrafficFineMetaRequestParam> {

    /**
     * Stored as passed with no null check; NTTrafficFineMetaInfo.create returns null for empty or
     * unreadable text, so this can be null.
     */
    private final NTTrafficFineMetaInfo mMetaInfo;

    public NTTrafficFineMetaRequestResult(NTTrafficFineMetaRequestParam requestParam, NTTrafficFineMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTTrafficFineMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
