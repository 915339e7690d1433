/*
 * Adapts BikeCardKt$BikeCardPreview$1.emptyCallback3 to a Kotlin Function0; invoking it returns
 * that call's result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose;

import kotlin.jvm.functions.Function0;

public final class BikeCardPreviewCGetter implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BikeCardKt$BikeCardPreview$1.emptyCallback3();
    }
}
