/*
 * Road closure causes with string labels; fromCode finds the constant whose label equals a given
 * code.
 */
package map.traffic;

import android.text.TextUtils;

public enum RoadClosureType {
    WINTER_CLOSED("winter"),
    DISASTER_CLOSED("disaster"),
    BIKE_CLOSED("bike"),
    EVENT("event"),
    OPINION("opinion"),
    CONSTRUCTION("construction");

    public final String label;

    RoadClosureType(String label) {
        this.label = label;
    }

    public static RoadClosureType fromCode(String code) {
        if (TextUtils.isEmpty(code)) {
            // Null and empty codes return null before any scan.
            return null;
        }
        for (RoadClosureType type : values()) {
            if (TextUtils.equals(code, type.label)) {
                return type;
            }
        }
        // Unknown labels also give null, since matching is exact and case-sensitive.
        return null;
    }
}
