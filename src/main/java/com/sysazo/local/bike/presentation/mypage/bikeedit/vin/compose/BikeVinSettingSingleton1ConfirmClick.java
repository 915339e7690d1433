/*
 * A no-argument callback that returns the result of onConfirmClick on
 * ComposableSingletons$BikeVinSettingScreenKt$1.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose;

import kotlin.jvm.functions.Function0;

public final class BikeVinSettingSingleton1ConfirmClick implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeVinSettingScreenKt$1.onConfirmClick();
    }
}
