/*
 * Carries a finished meta request: the param is passed up to the base result, and the meta info is
 * kept beside it. The info is stored without a null check, so getMetaInfo may return null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMetaInfo;

/**
 * Pairs a defined traffic regulation meta request with the meta information it got.
 */
public class NTDefinedRegulationMetaRequestResult extends NTBaseRequestResult<NTDefinedRegulationMetaRequestParam> {

    private final NTDefinedRegulationMetaInfo mMetaInfo;

    public NTDefinedRegulationMetaRequestResult(NTDefinedRegulationMetaRequestParam requestParam, NTDefinedRegulationMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTDefinedRegulationMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
