/*
 * Pairs one loaded customized-route shape result with its request id, and the getters read the
 * shape info and route id through that result.
 */
package com.sysazo.components.map3.render.manager.customizedroute.type;

import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.NTCustomizedRouteShapeMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestResult;

/**
 * メインファイルロードでの取得タスク: one customized route's shape as loaded.
 */
public class NTCustomizedRouteMainLoadTask {

    private final long mRequestId;
    /**
     * It must be non-null, because both result getters dereference it on every call.
     */
    private final NTCustomizedRouteShapeMainRequestResult mResult;

    public NTCustomizedRouteMainLoadTask(final long requestId, NTCustomizedRouteShapeMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public NTCustomizedRouteShapeMainInfo getMainInfo() {
        return mResult.getMainInfo();
    }

    public String getRouteId() {
        // It comes from the result's request parameters, not from its shape info.
        return mResult.getRequestParam().getRouteId();
    }

    public long getRequestId() {
        return mRequestId;
    }
}
