/*
 * Triggers the scrolled menu's AroundSearchButton by calling its click listener directly with a
 * null View, so that listener must cope with a null argument.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickSecondButtonAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public ClickSecondButtonAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        FollowHighwayNaviComponents components = owner;
        components.getScrolledMenu().getAroundSearchButton().getClickListener().onClick(null);
        return Unit.INSTANCE;
    }
}
