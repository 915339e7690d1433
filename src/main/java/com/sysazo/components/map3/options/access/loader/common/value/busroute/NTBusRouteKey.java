/*
 * Builds a string key from a set of BusType values by taking each label, sorting the labels and
 * joining them with "."; equality and hashing compare only that string, so sets holding the same
 * labels give equal keys whatever their iteration order.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import map.traffic.BusType;

/**
 * コースタイプの組み合わせパターンを表すキークラス
 */
public class NTBusRouteKey {

    private String mValue;

    public NTBusRouteKey(final Set<BusType> courseTypeSet) {
        ArrayList<String> queryKeyList = new ArrayList<String>();
        for (BusType busType : courseTypeSet) {
            queryKeyList.add(busType.label);
        }
        // Sorting removes the set's iteration order from the key, e.g. labels "b" and "a" always
        // give "a.b".
        Collections.sort(queryKeyList);
        mValue = TextUtils.join(".", queryKeyList);
    }

    public String getCourseTypeValue() {
        return mValue;
    }

    @Override
    public int hashCode() {
        return mValue.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof NTBusRouteKey) {
            return equals((NTBusRouteKey) o);
        }

        return false;
    }

    private boolean equals(NTBusRouteKey o) {
        return mValue.equals(o.mValue);
    }

}
