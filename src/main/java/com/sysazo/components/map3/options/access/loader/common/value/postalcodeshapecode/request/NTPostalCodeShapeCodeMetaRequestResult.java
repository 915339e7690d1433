/*
 * Carries a postal code shape code meta request and the NTPostalCodeShapeCodeMetaInfo obtained for
 * it; the request goes to the NTBaseRequestResult base, and the meta information goes to a final
 * field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.NTPostalCodeShapeCodeMetaInfo;

/**
 * Pairs a postal code shape code meta request with the meta information it got.
 */
public class NTPostalCodeShapeCodeMetaRequestResult extends NTBaseRequestResult<NTPostalCodeShapeCodeMetaRequestParam> {

    private final NTPostalCodeShapeCodeMetaInfo mMetaInfo;

    public NTPostalCodeShapeCodeMetaRequestResult(NTPostalCodeShapeCodeMetaRequestParam requestParam, NTPostalCodeShapeCodeMetaInfo metaInfo) {
        super(requestParam);
        // Stored with no null or isValid check, so getMetaInfo may return null or invalid meta
        // information.
        mMetaInfo = metaInfo;
    }

    public NTPostalCodeShapeCodeMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
