package app.navi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissTutorialAction implements Function0 {
    public final RideModeComponents owner;

    public DismissTutorialAction(RideModeComponents owner) {
        this.owner = owner;
    }

    /**
     * The preference is written only when the tutorial was visible, so repeated calls do not
     * rewrite it.
     */
    public final Object invoke() {
        // Hide the tutorial and remember that it has been shown, then tell the presenter (the box's click does both).
        this.owner.getFenmeTiaBox().onClickFenmeTiaBox();
        return Unit.INSTANCE;
    }
}
