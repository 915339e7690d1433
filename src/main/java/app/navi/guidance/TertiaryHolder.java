/*
 * WrongEntryNameGuide subclass that only passes its BicycleRouteHelper to the parent constructor.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class TertiaryHolder extends WrongEntryNameGuide {
    public TertiaryHolder(BicycleRouteHelper helper) {
        super(helper);
    }
}
