/*
 * Maps route categories to the same 1–4 indexes as RestrictionCategoryMapper, which the MainRoute
 * selectors use to pick colors. It also appends a Color2-formatted value followed by a suffix to a
 * builder.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

import color.Color2;

public final class RouteCategoryMapper {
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

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        builder.append(Color2.format(value));
        builder.append(suffix);
    }
}
