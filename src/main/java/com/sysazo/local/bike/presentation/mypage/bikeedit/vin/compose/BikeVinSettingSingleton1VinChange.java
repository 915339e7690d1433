/*
 * A one-argument callback that casts its input to String and returns onVinChange of
 * ComposableSingletons$BikeVinSettingScreenKt$1.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose;

import kotlin.jvm.functions.Function1;

public final class BikeVinSettingSingleton1VinChange implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException; null passes the cast unchanged.
        return ComposableSingletons$BikeVinSettingScreenKt$1.onVinChange((String) obj);
    }
}
