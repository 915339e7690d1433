/*
 * A Function1 adapter that casts its single argument to EngineSizeValue and passes it to
 * onEngineSizeSelected; an argument of any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose;

import com.sysazo.local.bike.data.bikemodel.EngineSizeValue;

import kotlin.jvm.functions.Function1;

public final class EngineSizeSelectItemLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$EngineSizeSelectDialogKt$3.onEngineSizeSelected((EngineSizeValue) obj);
    }
}
