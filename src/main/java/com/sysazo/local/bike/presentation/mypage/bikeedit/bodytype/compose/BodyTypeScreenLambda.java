/*
 * Forwards a Composer and an Integer change mask to one of two preview functions, chosen by
 * variant. A variant of 0 reaches invokePreviewBikeBodyTypeSettingScreen, and any other value
 * reaches LanraZoSearchFenmeTiaBoxKt.previewContent.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.lanrazo.search.compose.LanraZoSearchFenmeTiaBoxKt;

import kotlin.jvm.functions.Function2;

public final class BodyTypeScreenLambda implements Function2 {
    public final int variant;
    public final int argument;

    /**
     * Note the order: the first parameter becomes argument and the second becomes variant. So new
     * BodyTypeScreenLambda(5, 0) calls the body-type preview with 5.
     */
    public BodyTypeScreenLambda(int i, int i2) {
        this.variant = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (variant) {
            case 0:
                return BikeBodyTypeSettingScreenKt.invokePreviewBikeBodyTypeSettingScreen(this.argument, composer, changed);
            default:
                return LanraZoSearchFenmeTiaBoxKt.previewContent(this.argument, composer, changed);
        }
    }
}
