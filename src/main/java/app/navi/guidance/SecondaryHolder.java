/*
 * WrongEntryGuide subclass that only passes its BicycleRouteHelper to the parent constructor.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class SecondaryHolder extends WrongEntryGuide {
    public SecondaryHolder(BicycleRouteHelper helper) {
        super(helper);
    }
}
