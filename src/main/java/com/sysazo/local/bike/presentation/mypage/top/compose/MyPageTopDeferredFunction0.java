package com.sysazo.local.bike.presentation.mypage.top.compose;

import com.sysazo.local.bike.presentation.routearrange.RouteArrangeScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 casts target to androidx.compose.runtime.MutableState for the my-page lambda. Every other kind casts it to Function0,
 * so a target that does not match its kind throws ClassCastException.
 */
public final class MyPageTopDeferredFunction0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public MyPageTopDeferredFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MyPageTopScreenKt.invoke$lambda$5((androidx.compose.runtime.MutableState) this.target);
            default:
                return RouteArrangeScreenKt.ItemCallback$lambda$24((Function0) this.target);
        }
    }
}
