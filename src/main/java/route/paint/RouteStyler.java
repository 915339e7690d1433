package route.paint;

import android.content.Context;

import java.util.ArrayList;

/**
 * The traffic painters of a route drawn with its traffic (RouteOverlay's faded routes).
 */
public final class RouteStyler {

    private RouteStyler() {
    }

    /**
     * One traffic selector scaled by the display density: congested segments red and crowded ones
     * yellow over the route, others not drawn (TrafficCategoryPaintSelector).
     */
    public static ArrayList createPainter(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ArrayList list = new ArrayList(1);
        list.add(new TrafficCategoryPaintSelector(density));
        return list;
    }
}
