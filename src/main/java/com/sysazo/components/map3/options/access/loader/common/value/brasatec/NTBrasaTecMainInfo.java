package com.sysazo.components.map3.options.access.loader.common.value.brasatec;

import android.text.TextUtils;

import java.util.Map;

/**
 * One mesh's BrasaTec images, keyed as the server names them, with the time stamp of the data.
 */
public class NTBrasaTecMainInfo {

    private final String mTimeStamp;
    private final Map<String, byte[]> mBrasaTecData;

    private NTBrasaTecMainInfo(String timeStamp, Map<String, byte[]> brasaTecData) {
        mTimeStamp = timeStamp;
        mBrasaTecData = brasaTecData;
    }

    /**
     * Returns null when the time stamp is empty or the map is null or empty.
     */
    public static NTBrasaTecMainInfo create(String timeStamp, Map<String, byte[]> brasaTecData) {
        if (TextUtils.isEmpty(timeStamp) || brasaTecData == null || brasaTecData.isEmpty()) {
            return null;
        }
        return new NTBrasaTecMainInfo(timeStamp, brasaTecData);
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public Map<String, byte[]> getBrasaTecData() {
        return mBrasaTecData;
    }
}
