/*
 * Packs two no-argument bodies into one Function0. The selector given at construction chooses
 * which body runs, and target is the object that body needs.
 */
package com.sysazo.local.bike.presentation.other.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Several lambda bodies share this class; the selector picks which one runs.
public final class OtherTopSwitchSupplier implements Function0 {
    public final int selector;
    public final Object target;

    public OtherTopSwitchSupplier(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Selector 0 hands a Function1 target to onContactClick. Any other value casts target to
        // a_2 and calls a with ":memory:".
        switch (this.selector) {
            case 0:
                return OtherTopScreenKt.onContactClick((Function1) this.target);
            default:
                return ((androidx.room.c_2.a_2) this.target).a(":memory:");
        }
    }
}
