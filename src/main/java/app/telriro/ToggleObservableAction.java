/*
 * Flips the scrolled menu's visibility flag each time it is invoked.
 */
package app.telriro;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleObservableAction implements Function0<Unit> {
    public final FollowHighwayNaviComponents owner;

    public ToggleObservableAction(FollowHighwayNaviComponents owner) {

        super();
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        ObservableBoolean expanded = owner.getScrolledMenu().isMenuVisible();
        boolean current = expanded.get();
        // XOR with true negates the value, so false becomes true and true becomes false; set then
        // notifies the ObservableBoolean's observers of the change.
        expanded.set(current ^ true);
        return Unit.INSTANCE;
    }
}
