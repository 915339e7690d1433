/*
 * A stateless no-argument function that returns the result of the preview's static
 * invoke$onSettingsClicked on every call.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import kotlin.jvm.functions.Function0;

public final class PreviewNoArgFunction0G implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MyPageTopScreenKt$MyPageTopScreenPreview$1.invoke$onSettingsClicked();
    }
}
