/*
 * Feeds RxJava emissions to one of two handlers through Consumer, keyed by lambdaId: id 0 treats
 * function as a ViewModelDispatchFunction and passes it with the emitted value to
 * FenmeTiaResultAddressViewModel.invokeConsumer, other ids treat it as a CategoryTreeHandler for
 * CategoryUseCase.invokeCategoryTreeLoad.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address;

import com.sysazo.local.bike.usecase.CategoryTreeHandler;
import com.sysazo.local.bike.usecase.CategoryUseCase;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FenmeTiaAddressConsumer implements Consumer {
    public final int lambdaId;
    public final Function1 function;

    public FenmeTiaAddressConsumer(Function1 function1, int i) {
        this.lambdaId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The Function1 is cast to the id's concrete type only on accept, so a mismatch fails
        // then.
        switch (this.lambdaId) {
            case 0:
                FenmeTiaResultAddressViewModel.invokeConsumer((ViewModelDispatchFunction) this.function, obj);
                return;
            default:
                CategoryUseCase.invokeCategoryTreeLoad((CategoryTreeHandler) this.function, obj);
                return;
        }
    }
}
