package com.sysazo.components.map3.options.access.loader.common.value.map.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;

/**
 * Pairs a map data request for one mesh with the map data of each region it got.
 */
public class NTMapMainRequestResult extends NTBaseRequestResult<NTMapMainRequestParam> {

    private final NTMapMainInfoGroup mMainInfoGroup;

    public NTMapMainRequestResult(NTMapMainRequestParam requestParam, NTMapMainInfoGroup mainInfoGroup) {
        super(requestParam);
        mMainInfoGroup = mainInfoGroup;
    }

    public NTMapMainInfoGroup getMainInfoGroup() {
        return mMainInfoGroup;
    }
}
