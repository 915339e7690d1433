/*
 * Holds one DeferredFragmentAction, fixed at construction, in a public final field for other code
 * to read.
 */
package app.kodein;

import ui.fragment.DeferredFragmentAction;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    public final DeferredFragmentAction delegate;

    public StateHolder(@NotNull DeferredFragmentAction delegate) {
        super();
        this.delegate = delegate;
    }
}
