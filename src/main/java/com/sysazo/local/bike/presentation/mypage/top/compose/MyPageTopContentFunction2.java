/*
 * Wraps two no-argument functions and an int as a two-argument function of a Composer and an
 * Integer, which forwards everything to MyPageTopScreenKt.DeleteBikeDialogContent$lambda$83.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyPageTopContentFunction2 implements Function2 {
    public final Function0 headerContent;
    public final Function0 footerContent;
    public final int flags;

    public MyPageTopContentFunction2(int i, Function0 function0, Function0 function02) {
        this.headerContent = function0;
        this.footerContent = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
                // The first argument must be a Composer and the second a non-null Integer, or the
                // cast or unboxing throws; the captured int goes before the caller's int.
                return MyPageTopScreenKt.DeleteBikeDialogContent$lambda$83(this.headerContent, this.footerContent, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
