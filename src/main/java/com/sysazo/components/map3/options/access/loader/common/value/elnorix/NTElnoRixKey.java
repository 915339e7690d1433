/*
 * Holds the parts of an ElnoRix request other than its mesh, and compares them by value. Keys with
 * the same joined tags, product, coordinate unit and optional query map are equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import map.traffic.UnitType;

/**
 * What an ElnoRix request asks for besides its mesh: the scale's tags, the product, the unit of
 * the coordinates and any optional query parameters.
 */
public class NTElnoRixKey {

    private final String mTags;
    private final String mProduct;
    private final UnitType mCoordUnit;
    private final Map<String, String> mOptionalQueryMap;

    public NTElnoRixKey(List<String> tags, String product, UnitType coordUnit, Map<String, String> optionalQueryMap) {
        // The tags travel as one query value, joined with '.' like the mesh list.
        mTags = tags != null ? TextUtils.join(".", tags) : null;
        mProduct = product;
        mCoordUnit = coordUnit;
        // The map is kept by reference, so changing it after the key is built changes what equals
        // and hashCode return.
        mOptionalQueryMap = optionalQueryMap;
    }

    public String getTags() {
        return mTags;
    }

    public String getProduct() {
        return mProduct;
    }

    public UnitType getCoordUnit() {
        return mCoordUnit;
    }

    public Map<String, String> getOptionalQueryMap() {
        return mOptionalQueryMap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTElnoRixKey)) {
            return false;
        }
        final NTElnoRixKey other = (NTElnoRixKey) o;
        // Tags are compared after joining, so the lists ["a", "b"] and ["a.b"] both give "a.b" and
        // make equal keys. A null tag list stays null, which differs from the empty string that an
        // empty list joins to.
        return TextUtils.equals(mTags, other.mTags)
                && TextUtils.equals(mProduct, other.mProduct)
                && mCoordUnit == other.mCoordUnit
                && (mOptionalQueryMap == null ? other.mOptionalQueryMap == null : mOptionalQueryMap.equals(other.mOptionalQueryMap));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mTags != null ? mTags.hashCode() : 0);
        result = 31 * result + (mProduct != null ? mProduct.hashCode() : 0);
        result = 31 * result + (mCoordUnit != null ? mCoordUnit.hashCode() : 0);
        result = 31 * result + (mOptionalQueryMap != null ? mOptionalQueryMap.hashCode() : 0);
        return result;
    }
}
