package com.sysazo.components.map3.render.manager.typhoon.type;

import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;

/**
 * 台風データの作成待ちデータ: the typhoon result as loaded, for the request that asked for it.
 */
public class NTTyphoonLoadData {

    private final long mRequestId;
    private final NTTyphoonMainRequestResult mResult;

    public NTTyphoonLoadData(final long requestId, NTTyphoonMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public NTTyphoonMainRequestResult getResult() {
        return mResult;
    }
}
