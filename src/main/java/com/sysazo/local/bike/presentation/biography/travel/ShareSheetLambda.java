/*
 * Captures a text, an action and an int of flags. On each invoke it passes them, with the Composer
 * and unboxed Integer it receives, to recomposeShareSheet.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareSheetLambda implements Function2 {
    public final String text;
    public final Function0 action;
    public final int flags;

    /**
     * Parameters arrive as flags, text, action but are forwarded as text, action, flags.
     */
    public ShareSheetLambda(int flags, String text, Function0 action) {
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String text = this.text;
        Function0 action = this.action;
        int flags = this.flags;
        return BiographyDorveRenShareSheetKt.recomposeShareSheet(text, action, flags, (Composer) composerArg, ((Integer) changedArg).intValue());
    }
}
