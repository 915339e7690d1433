/*
 * Holds a Compose Modifier, a click callback and two ints, and on each invoke with a Composer and
 * an Integer passes them to MemberInductionBottomSheetKt.invokeCloseButton.
 */
package com.sysazo.local.bike.presentation.memberinduction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MemberInductionSheetContentWithModifier implements Function2 {
    public final int modifierFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int titleRes;

    /**
     * The constructor takes modifierFlags before titleRes, the same order invokeCloseButton
     * receives them in after the modifier and onClick.
     */
    public MemberInductionSheetContentWithModifier(int modifierFlags, int titleRes, androidx.compose.ui.Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.modifierFlags = modifierFlags;
        this.titleRes = titleRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return MemberInductionBottomSheetKt.invokeCloseButton(this.modifier, this.onClick, this.modifierFlags, this.titleRes, (Composer) p0, (Integer) p1);
    }
}
