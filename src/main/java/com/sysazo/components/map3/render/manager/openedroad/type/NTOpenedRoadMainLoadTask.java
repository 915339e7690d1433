/*
 * Pairs a request id with the result of a main-file load so both travel together as one task. Main
 * info comes from the result itself, while mesh name and key come from the result's request
 * parameters, read again on each call. The result is never null-checked, so every getter except
 * getRequestId needs a non-null result.
 */
package com.sysazo.components.map3.render.manager.openedroad.type;

import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadKey;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestResult;

/**
 * メインファイルロードでの取得タスク
 */
public class NTOpenedRoadMainLoadTask {

    private final long mRequestId;
    private final NTOpenedRoadMainRequestResult mResult;

    public NTOpenedRoadMainLoadTask(final long requestId, NTOpenedRoadMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public NTOpenedRoadMainInfo getMainInfo() {
        return mResult.getMainInfo();
    }

    public String getMeshName() {
        return mResult.getRequestParam().getMeshName();
    }

    public long getRequestId() {
        return mRequestId;
    }

    public NTOpenedRoadKey getRequestKey() {
        return mResult.getRequestParam().getKey();
    }

}
