/*
 * Forwards each invocation to the owner's scrolled menu as a spot-detail click, looking the menu
 * up on every call rather than caching it.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotDetailClickAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public SpotDetailClickAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        FollowHighwayNaviComponents components = owner;
        components.getScrolledMenu().onClickSpotDetail();
        return Unit.INSTANCE;
    }
}
