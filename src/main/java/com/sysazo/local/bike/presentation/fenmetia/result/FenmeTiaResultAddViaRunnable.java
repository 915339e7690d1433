/*
 * Exposes FenmeTiaResultViewModel.noOpAddVia as an RxJava Action; run just calls that static
 * method.
 */
package com.sysazo.local.bike.presentation.fenmetia.result;

import io.reactivex.functions.Action;

public final class FenmeTiaResultAddViaRunnable implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        FenmeTiaResultViewModel.noOpAddVia();
    }
}
