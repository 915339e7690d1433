/*
 * Ferry helpers: ferryStyleIndex sorts a category into 2 for FERRY or 1 for anything else, and
 * styleWidth turns that index into a width.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class RouteStrokeUtil {
    public static int ferryStyleIndex(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        switch (category) {
            case FERRY:
                return 2;
            default:
                return 1;
        }
    }

    public static float styleWidth(int style) {
        // A FERRY segment's index therefore maps to 6.0 and any other segment's to 0. Other inputs
        // throw NullPointerException.
        switch (style) {
            case 1:
                return 0.0f;
            case 2:
                return 6.0f;
            default:
                throw null;
        }
    }
}
