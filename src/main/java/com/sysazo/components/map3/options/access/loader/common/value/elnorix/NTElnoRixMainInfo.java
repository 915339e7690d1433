package com.sysazo.components.map3.options.access.loader.common.value.elnorix;

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseData;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One mesh's spots, as the map draws them.
 */
public class NTElnoRixMainInfo {

    private final List<NTElnoRixData> mElnoRixList;

    private NTElnoRixMainInfo(List<NTElnoRixData> elnoRixList) {
        mElnoRixList = elnoRixList;
    }

    /**
     * Converts the parsed spots; spots the map cannot place are left out. Null when there is no
     * list.
     */
    public static NTElnoRixMainInfo create(List<NTElnoRixParseData> parseList) {
        if (parseList == null) {
            return null;
        }
        List<NTElnoRixData> list = new ArrayList<>(parseList.size());
        for (NTElnoRixParseData parseData : parseList) {
            NTElnoRixData data = (parseData != null) ? parseData.toElnoRixData() : null;
            if (data != null) {
                list.add(data);
            }
        }
        return new NTElnoRixMainInfo(Collections.unmodifiableList(list));
    }

    public List<NTElnoRixData> getElnoRixList() {
        return mElnoRixList;
    }
}
