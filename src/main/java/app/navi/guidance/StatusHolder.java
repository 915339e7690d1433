/*
 * Passes the bicycle route helper to HighwayWrongEntryNameGuide and adds nothing.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class StatusHolder extends HighwayWrongEntryNameGuide {

    public StatusHolder(BicycleRouteHelper router) { super(router); }
}
