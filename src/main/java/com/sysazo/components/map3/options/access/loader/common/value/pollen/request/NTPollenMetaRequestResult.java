/*
 * Carries a pollen meta request and the NTPollenMetaInfo obtained for it; the request is handed to
 * the NTBaseRequestResult base, and the meta information is kept in a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.pollen.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenMetaInfo;

/**
 * Pairs a pollen forecast meta request with the meta information it got.
 */
public class NTPollenMetaRequestResult extends NTBaseRequestResult<NTPollenMetaRequestParam> {

    private final NTPollenMetaInfo mMetaInfo;

    public NTPollenMetaRequestResult(NTPollenMetaRequestParam requestParam, NTPollenMetaInfo metaInfo) {
        super(requestParam);
        // Stored without a null check, so getMetaInfo may return null.
        mMetaInfo = metaInfo;
    }

    public NTPollenMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
