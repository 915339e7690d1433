/*
 * Carries a postal code area polygon meta request and the NTPostalCodeShapeAreaPolygonMetaInfo
 * obtained for it; the request goes to the NTBaseRequestResult base, and the meta information goes
 * to a final field.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonMetaInfo;

/**
 * Pairs a postal code area polygon meta request with the meta information it got.
 */
public class NTPostalCodeShapeAreaPolygonMetaRequestResult extends NTBaseRequestResult<NTPostalCodeShapeAreaPolygonMetaRequestParam> {

    private final NTPostalCodeShapeAreaPolygonMetaInfo mMetaInfo;

    public NTPostalCodeShapeAreaPolygonMetaRequestResult(NTPostalCodeShapeAreaPolygonMetaRequestParam requestParam, NTPostalCodeShapeAreaPolygonMetaInfo metaInfo) {
        super(requestParam);
        // Stored with no null or isValid check, so getMetaInfo may return null or invalid meta
        // information.
        mMetaInfo = metaInfo;
    }

    public NTPostalCodeShapeAreaPolygonMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
