package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickFenmeTiaBoxAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public ClickFenmeTiaBoxAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    /**
     * Forwards the click, so fenmeTiaBox must already be set when this runs.
     */
    @Override
    public Unit invoke() {
        owner.getFenmeTiaBox().onClickFenmeTiaBox();
        return Unit.INSTANCE;
    }
}
