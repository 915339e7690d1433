/*
 * Names a meta request for one addition tile layer together with the serial already held, so a
 * request made with a known serial differs from one made with none.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;

/**
 * A request for an addition tile layer's meta information; the serial the map holds (empty when none yet).
 */
public class NTAdditionTileMetaRequestParam extends NTBaseRequestParams {

    private final NTAdditionTileKey mKey;
    private final String mSerial;

    public NTAdditionTileMetaRequestParam(NTAdditionTileKey key, String serial) {
        mKey = key;
        mSerial = serial;
    }

    /**
     * Uses the empty serial rather than null, so this request equals other requests built without
     * a serial.
     */
    public NTAdditionTileMetaRequestParam(NTAdditionTileKey key) {
        this(key, "");
    }

    public NTAdditionTileKey getKey() {
        return mKey;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdditionTileMetaRequestParam)) {
            return false;
        }
        final NTAdditionTileMetaRequestParam other = (NTAdditionTileMetaRequestParam) o;
        // Both key and serial must match; a null serial is not equal to the empty one, although
        // the two hash the same.
        return (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        // Null and empty serials both add 0, so either with a null key gives 31 * 527 = 16337.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
