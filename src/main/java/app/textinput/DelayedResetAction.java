/*
 * Guards an action with a shared MutableState used as a ready flag. The flag is cleared before the
 * action runs, and a ResetStateRunnable posted to the main looper sets it back.
 */
package app.textinput;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the action only while the state is true, then re-enables it after 300 ms. */
final public class DelayedResetAction implements Function0<Unit> {
    final Function0 action;
    final MutableState visibleState;

    public DelayedResetAction(Function0 action, MutableState visibleState) {
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public Unit invoke() {
        MutableState state = visibleState;
        Boolean visible = (Boolean) state.getValue();
        // A call made while the state is false does nothing, so repeat calls inside the 300 ms
        // window are dropped. Unboxing throws if the state holds null.
        if (visible) {
            state.setValue(false);
            action.invoke();
            new Handler(Looper.getMainLooper()).postDelayed(new ResetStateRunnable(state), 300);
        }
        return Unit.INSTANCE;
    }
}
