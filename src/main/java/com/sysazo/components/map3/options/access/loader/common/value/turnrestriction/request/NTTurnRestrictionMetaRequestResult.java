/*
 * Holds a turn restriction meta request with the meta information loaded for it. The request is
 * passed to NTBaseRequestResult, and the meta information is returned by getMetaInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMetaInfo;

/**
 * Pairs a turn restriction meta request with the meta information it got.
 */
public class NTTurnRestrictionMetaRequestResult extends NTBaseRequestResult<NTTurnRestrictionMetaRequestParam> {

    private final NTTurnRestrictionMetaInfo mMetaInfo;

    public NTTurnRestrictionMetaRequestResult(NTTurnRestrictionMetaRequestParam requestParam, NTTurnRestrictionMetaInfo metaInfo) {
        super(requestParam);
        // Stored as given, null included.
        mMetaInfo = metaInfo;
    }

    public NTTurnRestrictionMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
