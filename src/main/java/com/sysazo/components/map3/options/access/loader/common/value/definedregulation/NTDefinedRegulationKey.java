package com.sysazo.components.map3.options.access.loader.common.value.definedregulation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import map.traffic.RoadClosureType;

/**
 * The combination of regulation categories a defined regulation request asks for.
 */
public class NTDefinedRegulationKey {

    private final String mRegulationCategory;

    public NTDefinedRegulationKey(final Set<RoadClosureType> categorySet) {
        ArrayList<String> labelList = new ArrayList<String>();
        for (RoadClosureType type : categorySet) {
            labelList.add(type.label);
        }
        // Sorted, so equal sets give equal keys whatever their iteration order.
        Collections.sort(labelList);
        mRegulationCategory = TextUtils.join(".", labelList);
    }

    /**
     * The category labels joined with '.', e.g. "bike.winter"; empty for no category.
     */
    public String getRegulationCategory() {
        return mRegulationCategory;
    }

    /**
     * Further query parameters per category; the categories need none beyond the category type.
     */
    public Map<String, String> getCategoryQueries() {
        return new HashMap<String, String>();
    }

    @Override
    public int hashCode() {
        return mRegulationCategory.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTDefinedRegulationKey)) {
            return false;
        }
        return mRegulationCategory.equals(((NTDefinedRegulationKey) o).mRegulationCategory);
    }
}
