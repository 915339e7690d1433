/*
 * Holds one loaded train route main result together with the ID of the request it was fetched
 * under; the getters read the main info and the mesh name from that result on each call.
 */
package com.sysazo.components.map3.render.manager.trainroute.type;

import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;

/**
 * メインファイルロードでの取得タスク
 */
public class NTTrainRouteMainLoadTask {

    private final long mRequestId;
    private final NTTrainRouteMainRequestResult mResult;

    public NTTrainRouteMainLoadTask(final long requestId, NTTrainRouteMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public NTTrainRouteMainInfo getMainInfo() {
        return mResult.getMainInfo();
    }

    /**
     * The mesh name comes from the request parameters kept in the result, not from the loaded
     * data.
     */
    public String getMeshName() {
        return mResult.getRequestParam().getMeshName();
    }

    public long getRequestId() {
        return mRequestId;
    }
}
