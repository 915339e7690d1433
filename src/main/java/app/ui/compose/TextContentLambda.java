/*
 * A Compose content lambda that captures a text, a resource id and flags and passes them to
 * DriveStepItem when it is invoked with a Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final int flags;
    public final String text;
    public final int resId;
    public final int changedFlags;

    public TextContentLambda(int resId, int flags, String text, int changedFlags) {
        this.resId = resId;
        this.flags = flags;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 1 is ORed into the captured changedFlags before updateChangedFlags, so it is always
        // set; for example, 4 becomes 5.
        DriveStepComposablesKt.DriveStepItem(this.text, this.resId, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
