/*
 * Triggers the scrolled menu's StreetViewButton by calling its click listener directly with a null
 * View, so that listener must cope with a null argument.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickThirdButtonAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public ClickThirdButtonAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        FollowHighwayNaviComponents components = owner;
        components.getScrolledMenu().getStreetViewButton().getClickListener().onClick(null);
        return Unit.INSTANCE;
    }
}
