/*
 * Serializable set of three integer search limits with value-based equality.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;
import java.util.Arrays;

public final class SearchLimits implements Serializable {
    public int limit;
    public int mode;
    public int option;

    /**
     * The defaults of 1, 3000 and 1 are overwritten at once by the source's fields, so the copy
     * always matches its source; a null source throws NullPointerException.
     */
    public SearchLimits(SearchLimits searchLimits) {
        this.mode = 1;
        this.limit = 3000;
        this.option = 1;
        this.mode = searchLimits.mode;
        this.limit = searchLimits.limit;
        this.option = searchLimits.option;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SearchLimits) {
            SearchLimits searchLimits = (SearchLimits) obj;
            if (this.mode != searchLimits.mode || this.limit != searchLimits.limit || this.option != searchLimits.option) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is built from the same fields that equals compares, so equal objects hash
        // alike. For mode 1, limit 3000 and option 1 the array is [1, 3000, 0, 0], giving 3836312.
        // Options 0 and 1 both add 0, so they hash the same even though equals tells them apart.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.mode), Integer.valueOf(this.limit), 0, this.option == 0 ? null : Integer.valueOf(this.option - 1)});
    }
}
