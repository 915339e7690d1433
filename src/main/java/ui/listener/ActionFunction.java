package ui.listener;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
    public final ViewDataBinding action;
    /**
     * The argument must also be a ViewDataBinding, or the cast throws.
     */
    public ActionFunction(ActionFunction.Action2 action) { this.action = (ViewDataBinding) action; }

    @Override public Object invoke() {
        ((ActionFunction.Action2) action).run();
        // Always returns null.
        return null;
    }

    public interface Action2 {
        void run();
    }
}
