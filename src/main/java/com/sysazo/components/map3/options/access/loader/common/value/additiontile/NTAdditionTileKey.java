/*
 * Identifies an addition tile layer by its id; two keys are equal when their ids are equal text,
 * and two null ids are also equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

import android.text.TextUtils;

/**
 * Names one addition tile layer (its server id).
 */
public class NTAdditionTileKey {

    private final String mId;

    public NTAdditionTileKey(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdditionTileKey)) {
            return false;
        }
        final NTAdditionTileKey other = (NTAdditionTileKey) o;
        return TextUtils.equals(mId, other.mId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 31 * 17 = 527, which agrees with two null ids being equal.
        int result = 17;
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        return result;
    }
}
