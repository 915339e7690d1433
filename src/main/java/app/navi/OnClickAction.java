/*
 * Calls the click listener of owner.scrolledMenu.button directly, so the listener receives a null
 * View rather than a real one.
 */
package app.navi;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickAction implements Function0 {
    public final RideModeComponents owner;

    public OnClickAction(RideModeComponents owner) {
        this.owner = owner;
    }

    public final Object invoke() {
        this.owner.scrolledMenu.button.clickListener.onClick((View) null);
        return Unit.INSTANCE;
    }
}
