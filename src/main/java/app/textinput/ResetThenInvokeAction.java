/*
 * Sets the shared state to false first and then runs the action, so the action already sees it
 * cleared. Unlike DelayedResetAction, it runs whatever the current value is and never restores it.
 */
package app.textinput;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenInvokeAction implements Function0<Unit> {
    final Function0 action;
    final MutableState visibleState;

    public ResetThenInvokeAction(Function0 action, MutableState visibleState) {
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public Unit invoke() {
        visibleState.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
