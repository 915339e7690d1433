/*
 * Each invoke sets the held MutableState to Boolean.FALSE and does nothing else, whatever value
 * the state held before.
 */
package app.textinput;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0<Unit> {
    final MutableState visibleState;

    public ClearFlagAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public Unit invoke() {
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
