/*
 * Identifies a request for map meta information by the request key and two flags: local mode, and
 * whether the stored meta may be passed over. Equality and hashing cover all three values.
 */
package com.sysazo.components.map3.options.access.loader.common.value.map.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;

/**
 * A request for the map's meta information: the request key, whether only local (stored) data is read, and whether the stored meta information is passed over for the network.
 */
public class NTMapMetaRequestParam extends NTBaseRequestParams {

    private final NTMapRequestKey mKey;
    private final boolean mIsLocalMode;
    private final boolean mIsIgnorableLocalDB;

    public NTMapMetaRequestParam(NTMapRequestKey key, boolean isLocalMode) {
        // Sets the ignore flag to false, so this form equals a three-argument request built with
        // false.
        this(key, isLocalMode, false);
    }

    public NTMapMetaRequestParam(NTMapRequestKey key, boolean isLocalMode, boolean isIgnorableLocalDB) {
        mKey = key;
        mIsLocalMode = isLocalMode;
        mIsIgnorableLocalDB = isIgnorableLocalDB;
    }

    public NTMapRequestKey getKey() {
        return mKey;
    }

    public boolean isLocalMode() {
        return mIsLocalMode;
    }

    public boolean isIgnorableLocalDB() {
        return mIsIgnorableLocalDB;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapMetaRequestParam)) {
            return false;
        }
        final NTMapMetaRequestParam other = (NTMapMetaRequestParam) o;
        // Both flags take part in equality, so the same key with a different flag is a separate
        // request. A null key equals only a null key.
        return (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && mIsLocalMode == other.mIsLocalMode
                && mIsIgnorableLocalDB == other.mIsIgnorableLocalDB;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        result = 31 * result + (mIsLocalMode ? 1 : 0);
        // Each flag adds 1 or 0. For a null key with both flags true, the result runs 17, 527,
        // 16338 and ends at 506479.
        result = 31 * result + (mIsIgnorableLocalDB ? 1 : 0);
        return result;
    }
}
