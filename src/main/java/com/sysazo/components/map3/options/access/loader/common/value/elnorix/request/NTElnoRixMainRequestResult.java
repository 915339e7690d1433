/*
 * Couples the param that was asked for with the ElnoRix data loaded for it; the base class keeps
 * the param.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixMainInfo;

/**
 * Pairs a ElnoRix request with the data it got.
 */
public class NTElnoRixMainRequestResult extends NTBaseRequestResult<NTElnoRixMainRequestParam> {

    /**
     * Stored as passed with no null check, so it is null whenever null is handed in.
     */
    private final NTElnoRixMainInfo mMainInfo;

    public NTElnoRixMainRequestResult(NTElnoRixMainRequestParam requestParam, NTElnoRixMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTElnoRixMainInfo getMainInfo() {
        return mMainInfo;
    }
}
