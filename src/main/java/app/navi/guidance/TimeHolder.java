/*
 * Passes the bicycle route helper to WrongEntryNameGuide and adds nothing.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class TimeHolder extends WrongEntryNameGuide {

    public TimeHolder(BicycleRouteHelper router) { super(router); }
}
