/*
 * Function0 whose invoke returns the result of onDecideNoop on
 * ComposableSingletons$BikeFuelSettingScreenKt$2.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose;

import kotlin.jvm.functions.Function0;

public final class BikeFuelSingletonLambda2Label implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeFuelSettingScreenKt$2.onDecideNoop();
    }
}
