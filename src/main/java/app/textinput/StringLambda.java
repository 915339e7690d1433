/*
 * Replays SelectableItemKt.selectableItem with the stored text, enabled flag and action, plus the
 * composer it receives.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for selectableItem call */
public final class StringLambda implements Function2 {
    final String text;
    final boolean enabled;
    final Function0 action;

    /**
     * The constructor takes text, action and then enabled, while selectableItem takes text,
     * enabled and then action, so the order changes on replay.
     */
    public StringLambda(int unused, String text, Function0 action, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // The mask is always built from the constant 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SelectableItemKt.selectableItem(text, enabled, action, composer, i);
        return Unit.INSTANCE;
    }
}
