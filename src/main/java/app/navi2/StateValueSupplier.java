/*
 * Reads the NaviPartsState out of the captured container on every call, so it yields the latest
 * value rather than one fixed at construction.
 */
package app.navi2;

import k1.ValueHolder;

import m0.StateContainer;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
    public final StateContainer $stateHolder;

    public StateValueSupplier(StateContainer stateHolder) {
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Both casts throw ClassCastException if the container or its holder holds another type.
        return (NaviPartsState) ((ValueHolder) this.$stateHolder.value).getValue();
    }
}
