package priority;

import androidx.annotation.StringRes;

import com.sysazo.local.bike.R;

/**
 * The priority of a route or of one spot's section, as the app stores it on spots and sends it to
 * the server. value is the NTCarRouteSearchPriority code of the same name (a search result's
 * identifier carries it); labelResId is its display name.
 */
public enum RoutePriorityType {
    RECOMMEND(17, R.string.route_priority_recommend),
    FREE(1, R.string.route_priority_free),
    EXPRESS(2, R.string.route_priority_highway),
    SCENIC(8, R.string.route_priority_scenic);

    public final int value;
    @StringRes
    public final int labelResId;

    RoutePriorityType(int value, @StringRes int labelResId) {
        this.value = value;
        this.labelResId = labelResId;
    }

    /**
     * @return the type with this code, or null for a code that is none of these
     */
    public static RoutePriorityType fromValue(int value) {
        for (RoutePriorityType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
