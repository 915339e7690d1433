/*
 * Holds a turn restriction request with the data loaded for it. The request goes to
 * NTBaseRequestResult, and the main information is kept here for getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMainInfo;

/**
 * Pairs a turn restriction request with the data it got.
 */
public class NTTurnRestrictionMainRequestResult extends NTBaseRequestResult<NTTurnRestrictionMainRequestParam> {

    private final NTTurnRestrictionMainInfo mMainInfo;

    public NTTurnRestrictionMainRequestResult(NTTurnRestrictionMainRequestParam requestParam, NTTurnRestrictionMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; null is not checked.
        mMainInfo = mainInfo;
    }

    public NTTurnRestrictionMainInfo getMainInfo() {
        return mMainInfo;
    }
}
