package ui.listener;

import viewbinding.ListenerBinding;

import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
    public final ListenerBinding action;
    /**
     * The argument must also be a ListenerBinding, or the cast throws.
     */
    public ActionFunction(ActionFunction.Action2 action) { this.action = (ListenerBinding) action; }

    @Override public Object invoke() {
        ((ActionFunction.Action2) action).run();
        // Always returns null.
        return null;
    }

    public interface Action2 {
        void run();
    }
}
