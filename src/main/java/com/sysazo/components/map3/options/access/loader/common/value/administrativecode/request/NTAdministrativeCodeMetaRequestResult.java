/*
 * Carries an administrative code meta request with the meta information it got; the request, kept
 * by the base class, gives the serial that was held when the request was made.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeMetaInfo;

/**
 * Pairs a administrative code meta request with the meta information it got.
 */
public class NTAdministrativeCodeMetaRequestResult extends NTBaseRequestResult<NTAdministrativeCodeMetaRequestParam> {

    private final NTAdministrativeCodeMetaInfo mMetaInfo;

    public NTAdministrativeCodeMetaRequestResult(NTAdministrativeCodeMetaRequestParam requestParam, NTAdministrativeCodeMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTAdministrativeCodeMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
