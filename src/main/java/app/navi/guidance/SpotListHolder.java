/*
 * Passes the bicycle route helper to WrongEntryGuideViewModel and adds nothing.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class SpotListHolder extends WrongEntryGuideViewModel {

    public SpotListHolder(BicycleRouteHelper router) { super(router); }
}
