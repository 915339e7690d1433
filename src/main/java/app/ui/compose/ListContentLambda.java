/*
 * A Compose content lambda that renders DriveStepList with the captured items, modifier and flags
 * when it is invoked with a Composer. It ignores the changed argument and passes
 * updateChangedFlags(7) as the change mask.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int flags;
    public final List items;
    public final androidx.compose.ui.Modifier modifier;

    public ListContentLambda(int flags, int changed, androidx.compose.ui.Modifier modifier, List items) {
        this.modifier = modifier;
        this.flags = flags;
        this.items = items;
    }

    /**
     * Returns Unit so the object satisfies Kotlin's Function2 contract for a composable content
     * lambda.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        DriveStepComposablesKt.DriveStepList(this.items, this.modifier, composer, this.flags, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
