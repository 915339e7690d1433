/*
 * Names one mesh's grid weather request by mesh name and key; equals and hashCode cover both, so
 * params built from the same values act as one hash key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.gridweather.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.NTGridWeatherKey;

/**
 * A request for one mesh's grid weather forecast of a key.
 */
public class NTGridWeatherMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTGridWeatherKey mKey;

    public NTGridWeatherMainRequestParam(String meshName, NTGridWeatherKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTGridWeatherKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        // Also handles null, since instanceof is false for it.
        if (!(o instanceof NTGridWeatherMainRequestParam)) {
            return false;
        }
        final NTGridWeatherMainRequestParam other = (NTGridWeatherMainRequestParam) o;
        // TextUtils.equals lets two null mesh names match; key comparison defers to the key's own
        // equals over time and range.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 fold over the two compared fields, with 0 for a null.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
