/*
 * Holds one loaded turn restriction main result together with the ID of the request it was fetched
 * under; the getters read the main info and the mesh name from that result on each call.
 */
package com.sysazo.components.map3.render.manager.turnrestriction.type;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestResult;

/**
 * メインファイルロードでの取得タスク
 */
public class NTTurnRestrictionLoadTask {

    private final long mRequestId;
    private final NTTurnRestrictionMainRequestResult mResult;

    public NTTurnRestrictionLoadTask(final long requestId, NTTurnRestrictionMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public NTTurnRestrictionMainInfo getMainInfo() {
        return mResult.getMainInfo();
    }

    /**
     * The mesh name is taken from the request parameters kept in the result, so it names the mesh
     * that was asked for.
     */
    public String getMeshName() {
        return mResult.getRequestParam().getMeshName();
    }

    public long getRequestId() {
        return mRequestId;
    }
}
