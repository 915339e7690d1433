/*
 * RxJava Consumer that, for kind 0, hands each value to
 * RouteArrangeViewModel.acceptContentsLoadError with the target as a ContentsLoadFailureHandler,
 * and for any other kind ignores the value and sets field d of the target to null.
 */
package com.sysazo.local.bike.presentation.routearrange;

public final class ResultClearConsumer implements io.reactivex.functions.Consumer {

    // Selects which wrapped callback receives the value.
    public final int kind;

    /**
     * Typed Object because the two kinds need different target types, and it is cast on each
     * accept.
     */
    public final Object target;

    public ResultClearConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RouteArrangeViewModel.acceptContentsLoadError((ContentsLoadFailureHandler) this.target, obj);
                return;
            default:
                yf.h_2 holder = (yf.h_2) this.target;
                holder.d = null;
                return;
        }
    }
}
