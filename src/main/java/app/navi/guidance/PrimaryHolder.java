/*
 * WrongEntryGuide subclass that only passes its BicycleRouteHelper to the parent constructor.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class PrimaryHolder extends WrongEntryGuide {
    public PrimaryHolder(BicycleRouteHelper helper) {
        super(helper);
    }
}
