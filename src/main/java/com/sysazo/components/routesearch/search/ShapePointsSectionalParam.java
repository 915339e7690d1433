/*
 * Holds a single serializable int option, restrictionOverride, and renders it as labelled text.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;

public final class ShapePointsSectionalParam implements Serializable {
    public int restrictionOverride;

    /**
     * Defaults restrictionOverride to 1, which prints as NONE.
     */
    public ShapePointsSectionalParam() {
        super();
        this.restrictionOverride = 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NTShapePointsSectionalParam[");
        sb.append("RestrictionOverride:");
        // Values 1, 2 and 3 print as NONE, CONSIDER and IGNORE; any other value, such as the 0
        // left by the int constructor, prints null.
        switch (this.restrictionOverride) {
            case 1:
                sb.append("NONE");
                break;

            case 2:
                sb.append("CONSIDER");
                break;

            case 3:
                sb.append("IGNORE");
                break;

            default:
                sb.append("null");
                break;
        }
        sb.append(", ");
        // AvoidanceEnabled is always printed as false; the class has no field for it.
        sb.append("AvoidanceEnabled:").append(false);
        sb.append("]");
        return sb.toString();
    }

    /**
     * The argument is ignored, so restrictionOverride keeps the int default 0.
     */
    public ShapePointsSectionalParam(int value) {
        // restrictionOverrideは初期化しない
    }
}
