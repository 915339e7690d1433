package com.sysazo.components.routesearch.search;

import java.io.Serializable;
import java.util.HashSet;

public final class StringSetCondition implements Serializable {
    public String[] names;
    public final HashSet<Integer> preferredTourismRoadIds;

    public StringSetCondition() {
        this.preferredTourismRoadIds = new HashSet<>();
    }

    /**
     * Copies the road ids into a new set but shares the names array with the source.
     */
    public StringSetCondition(StringSetCondition stringSetCondition) {
        this.preferredTourismRoadIds = new HashSet<>();
        this.names = stringSetCondition.names;
        this.preferredTourismRoadIds.addAll(stringSetCondition.preferredTourismRoadIds);
    }

    /**
     * Empty only when names is null or zero-length and there are no road ids.
     */
    public final boolean isEmpty() {
        String[] nameArray = this.names;
        return (nameArray == null || nameArray.length == 0) && this.preferredTourismRoadIds.isEmpty();
    }
}
