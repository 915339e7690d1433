/*
 * A no-argument callback whose only work is returning the result of
 * MainBikeRegisterScreenKt.emptyButtonsNextClick.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose;

import kotlin.jvm.functions.Function0;

public final class MainBikeRegisterFooterLambda implements Function0 {
    @Override
    public final Object invoke() {
        return MainBikeRegisterScreenKt.emptyButtonsNextClick();
    }
}
