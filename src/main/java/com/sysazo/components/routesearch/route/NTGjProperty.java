/*
 * Holds a feature's route type value, exposed as getAttribute, and an optional per-point alignment
 * list that may be null.
 */
package com.sysazo.components.routesearch.route;

import java.lang.reflect.Type;
import java.util.List;

class NTGjProperty implements Type {

    private int route = 0;

    private List<Integer> alignments = null;

    public NTGjProperty(int route, List<Integer> values) {
        this.route = route;
        this.alignments = values;
    }

    /**
     * @hide
     */
    public List<Integer> getAlignments() {
        return alignments;
    }

    /**
     * @hide
     */
    public int getAttribute() {
        return route;
    }
}
