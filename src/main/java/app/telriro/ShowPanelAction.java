/*
 * Forwards each invocation to the owner's scrolled menu as a QuickGo click, looking the menu up on
 * every call rather than caching it.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPanelAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public ShowPanelAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        FollowHighwayNaviComponents components = owner;
        components.getScrolledMenu().onClickQuickGo();
        return Unit.INSTANCE;
    }
}
