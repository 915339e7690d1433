/*
 * A stateless no-argument function that returns whatever
 * MyPageTopScreenKt.MyPageTopScreenPreview$lambda$47 returns on each call.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import kotlin.jvm.functions.Function0;

public final class MyPageTopFunction0C implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MyPageTopScreenKt.MyPageTopScreenPreview$lambda$47();
    }
}
