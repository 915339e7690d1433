/*
 * Forwards each call to onClickFenmeTiaBox on the owner's FenmeTiaBox and returns Unit. It holds
 * no state of its own.
 */
package app.navi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FenmeTiaBoxClickAction implements Function0 {
    public final RideModeComponents owner;

    public FenmeTiaBoxClickAction(RideModeComponents owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        owner.getFenmeTiaBox().onClickFenmeTiaBox();
        return Unit.INSTANCE;
    }
}
