/*
 * Passes the bicycle route helper to HighwayWrongEntryViewModel and adds nothing.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class RouteSummaryHolder extends HighwayWrongEntryViewModel {

    public RouteSummaryHolder(BicycleRouteHelper router) { super(router); }
}
