/*
 * A no-argument callback that simply returns the result of
 * MainBikeRegisterScreenKt.emptyNextClick.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose;

import kotlin.jvm.functions.Function0;

public final class MainBikeRegisterDefaultLambda implements Function0 {
    @Override
    public final Object invoke() {
        return MainBikeRegisterScreenKt.emptyNextClick();
    }
}
