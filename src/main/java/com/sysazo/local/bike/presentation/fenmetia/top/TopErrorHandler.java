/*
 * Kotlin error callback whose only state is kind. It casts its argument to Throwable, then returns
 * FenmeTiaTopViewModel.ignoreError for kind 0 and PhoneNumberResultViewModel.ignoreViaError for
 * any other kind.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import kotlin.jvm.functions.Function1;

/**
 * トップエラーのハンドラー
 */
public final class TopErrorHandler implements Function1 {
    public final int kind;

    public TopErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        switch (this.kind) {
            case 0:
                return FenmeTiaTopViewModel.ignoreError(error);
            default:
                return PhoneNumberResultViewModel.ignoreViaError(error);
        }
    }
}
