/*
 * Adapts a stored Kotlin function to an RxJava Consumer: kind 0 forwards each value to
 * RouteArrangeViewModel.acceptContentsLoaded with the function cast to ContentsLoadSuccessHandler,
 * and every other kind invokes it directly.
 */
package com.sysazo.local.bike.presentation.routearrange;

import app.navi.guidance.c4_2;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatchB implements io.reactivex.functions.Consumer {

    // Selects which wrapped callback receives the value.
    public final int kind;

    public final Function1 function;

    public ConsumerDispatchB(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RouteArrangeViewModel.acceptContentsLoaded((ContentsLoadSuccessHandler) this.function, obj);
                return;
            // The cast throws ClassCastException if the function's type does not match kind.
            default:
                ((c4_2) this.function).invoke(obj);
                return;
        }
    }
}
