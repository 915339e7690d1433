/*
 * Replays IntersectionNameBody with captured text and modifier when invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * Takes flags first and text last; fields are assigned by name, so the parameter order has no
     * effect on them.
     */
    public TitleTextLambda(int changedFlags, androidx.compose.ui.Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changedFlags is set before it goes through updateChangedFlags.
        IntersectionNameTextKt.IntersectionNameBody(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, this.text);
        // Unit is returned so the call fits Function2's object result.
        return Unit.INSTANCE;
    }
}
