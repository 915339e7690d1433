/*
 * Serves two composable calls from one Function2: mode 0 sends the stored int, Composer and
 * Integer to EmergencyCallScreenKt.previewCallingHorizontalContent, and any other mode sends them
 * to EngineSizeSelectDialogKt.engineSizeSelectDialogPreviewContent.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.mypage.common.compose.EngineSizeSelectDialogKt;

import kotlin.jvm.functions.Function2;

public final class EmergencyCallScreenContentE implements Function2 {
    public final int mode;
    public final int value;

    public EmergencyCallScreenContentE(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        int mode = this.mode;
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) value;
        switch (mode) {
            case 0:
                // this.value is required because the parameter named value shadows the field; the
                // parameter only feeds intValue.
                return EmergencyCallScreenKt.previewCallingHorizontalContent(this.value, composer1, intValue);
            default:
                return EngineSizeSelectDialogKt.engineSizeSelectDialogPreviewContent(this.value, composer1, intValue);
        }
    }
}
