/*
 * Holds the result of one indoor meta request: the base class keeps the request parameters and
 * this class adds the meta info that came back. The constructor stores the info as given, null
 * included.
 */
package com.sysazo.components.map3.options.access.loader.common.value.indoor.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.NTMapIndoorMetaInfo;

/**
 * Pairs a indoor map meta request with the meta information it got.
 */
public class NTMapIndoorMetaRequestResult extends NTBaseRequestResult<NTMapIndoorMetaRequestParam> {

    private final NTMapIndoorMetaInfo mMetaInfo;

    public NTMapIndoorMetaRequestResult(NTMapIndoorMetaRequestParam requestParam, NTMapIndoorMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTMapIndoorMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
