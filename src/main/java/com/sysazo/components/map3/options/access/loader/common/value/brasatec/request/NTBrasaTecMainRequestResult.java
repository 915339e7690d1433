/*
 * Carries the outcome of one mesh's BrasaTec request. The parameters go to the base result, and
 * the images are kept beside them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.brasatec.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.NTBrasaTecMainInfo;

/**
 * Pairs a BrasaTec request with the data it got.
 */
public class NTBrasaTecMainRequestResult extends NTBaseRequestResult<NTBrasaTecMainRequestParam> {

    private final NTBrasaTecMainInfo mMainInfo;

    /**
     * The data is stored as passed. Since NTBrasaTecMainInfo.create returns null for empty input,
     * this may hold null.
     */
    public NTBrasaTecMainRequestResult(NTBrasaTecMainRequestParam requestParam, NTBrasaTecMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTBrasaTecMainInfo getMainInfo() {
        return mMainInfo;
    }
}
