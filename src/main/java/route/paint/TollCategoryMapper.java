/*
 * Maps route categories to 2 for TOLL, 3 for UNWARRANTED, 4 for RESTRICTED and 1 for any other
 * category, matching RestrictionCategoryMapper; the Byway and OffHighway selectors switch on it.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class TollCategoryMapper {
    public static int categoryIndex(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        switch (category) {
            case TOLL:
                return 2;
            case UNWARRANTED:
                return 3;
            case RESTRICTED:
                return 4;
            default:
                return 1;
        }
    }
}
