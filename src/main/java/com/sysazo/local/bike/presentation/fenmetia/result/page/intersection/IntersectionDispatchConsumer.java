/*
 * RxJava consumer that routes each accepted value by the kind fixed at construction, casting the
 * single held function to a different concrete type in each branch.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection;

import com.sysazo.local.bike.usecase.CategoryUseCase;
import com.sysazo.local.bike.usecase.CategoryErrorOrAlphaFunction;

import kotlin.jvm.functions.Function1;

/**
 * 汎用ディスパッチ用コンシューマー
 */
public final class IntersectionDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 handler;

    public IntersectionDispatchConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // kind 0 needs handler to be an IntersectionResponseHandler, and every other kind needs a
        // CategoryErrorOrAlphaFunction; a mismatched pairing throws ClassCastException at the cast
        // when accept runs.
        switch (this.kind) {
            case 0:
                FenmeTiaResultIntersectionViewModel.acceptSearchResult(
                        (IntersectionResponseHandler) this.handler, obj);
                return;
            default:
                CategoryUseCase.invokeErrorHandler((CategoryErrorOrAlphaFunction) this.handler, obj);
                return;
        }
    }
}
