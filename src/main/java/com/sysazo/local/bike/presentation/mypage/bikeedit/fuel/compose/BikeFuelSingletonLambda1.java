/*
 * Function0 whose invoke returns the result of onBackNoop on
 * ComposableSingletons$BikeFuelSettingScreenKt$1.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose;

import kotlin.jvm.functions.Function0;

public final class BikeFuelSingletonLambda1 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeFuelSettingScreenKt$1.onBackNoop();
    }
}
