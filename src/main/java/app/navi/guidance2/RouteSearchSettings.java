/*
 * Holds the vehicle profile, car dimensions and road-alert thresholds for route search, and can
 * copy them from another settings object. copyFrom builds fresh CarSpec and RoadAlert objects
 * instead of sharing the source's, and leaves either field null when the source has nothing worth
 * keeping.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.search.CarType2;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.RoadAlert;

public final class RouteSearchSettings {
    public CarType2 profile;
    public NTCarSection.CarSpec carSection;
    public RoadAlert searchOptions;

    /**
     * Starts with the standard profile; car spec and search options stay null until set or copied.
     */
    public RouteSearchSettings() {
        this.profile = CarType2.STANDARD;
    }

    /**
     * A null argument fails with NullPointerException in copyFrom, at the read of its profile.
     */
    public RouteSearchSettings(RouteSearchSettings route) {
        copyFrom(route);
    }

    public final void copyFrom(RouteSearchSettings route) {
        this.profile = route.profile;
        // For example, a spec with height 380 and every other field -1 is kept, while one with all
        // seven fields at -1 leaves carSection null.
        NTCarSection.CarSpec carSection = null;
        if (route.carSection != null) {
            NTCarSection.CarSpec copy = new NTCarSection.CarSpec(route.carSection);
            // The car spec is kept only when at least one value is set.
            if (copy.height > -1 || copy.width > -1 || copy.length > -1
                    || copy.weight > -1 || copy.axleWeight > -1
                    || copy.maxLoad > -1 || copy.displacement > -1) {
                carSection = new NTCarSection.CarSpec(copy);
            }
        }
        this.carSection = carSection;
        // Only the width and height thresholds are carried into the new alert.
        RoadAlert searchOptions = null;
        if (route.searchOptions != null) {
            searchOptions = new RoadAlert();
            searchOptions.setWidthThreshold(route.searchOptions.widthThreshold);
            searchOptions.setHeightThreshold(route.searchOptions.heightThreshold);
        }
        this.searchOptions = searchOptions;
    }
}
