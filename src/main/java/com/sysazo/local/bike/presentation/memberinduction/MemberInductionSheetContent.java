/*
 * Captures a title resource, a message resource, a visibility flag and an int of flags, then
 * forwards all four to MemberInductionBottomSheetKt.invokeInductionTexts when Compose calls it as
 * a two-argument function with a Composer and an Integer.
 */
package com.sysazo.local.bike.presentation.memberinduction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MemberInductionSheetContent implements Function2 {
    public final int modifierFlags;
    public final int messageRes;
    public final int titleRes;
    public final boolean isVisible;

    public MemberInductionSheetContent(int titleRes, int messageRes, int modifierFlags, boolean isVisible) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.isVisible = isVisible;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The forwarded order differs from the constructor's: isVisible comes before
        // modifierFlags.
        return MemberInductionBottomSheetKt.invokeInductionTexts(this.titleRes, this.messageRes, this.isVisible, this.modifierFlags, (Composer) p0, (Integer) p1);
    }
}
