/*
 * Stateless Kotlin function that casts its argument to Throwable and returns the result of
 * FenmeTiaTopViewModel$onClickMyArea$1.ignoreError.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import kotlin.jvm.functions.Function1;

/**
 * トップマイエリアのエラーハンドラー
 */
public final class TopMyAreaErrorHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaTopViewModel$onClickMyArea$1.ignoreError((Throwable) obj);
    }
}
