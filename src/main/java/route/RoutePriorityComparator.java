/*
 * Orders route layers by their route's priority, lowest first. Priorities 3 and 1 compare as 1,
 * and equal priorities compare as 0. Both arguments must be BaseRouteLayer instances.
 */
package route;

import java.util.Comparator;

public final class RoutePriorityComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        BaseRouteLayer ol = (BaseRouteLayer) o;
        BaseRouteLayer rl = (BaseRouteLayer) o1;
        if (ol.route.getPriority() > rl.route.getPriority()) {
            return 1;
        } else if (ol.route.getPriority() < rl.route.getPriority()) {
            return -1;
        } else {
            return 0;
        }
    }
}
