/*
 * Captures a string tag and a Modifier, and on invoke calls RoadNameText with them and the
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TagContentInvoker implements Function2 {
    public final String tag;
    public final Modifier modifier;

    public TagContentInvoker(int changed, Modifier modifier, String tag) {
        this.tag = tag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer; its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // RoadNameText takes the fixed mask and the Composer before modifier and tag.
        RoadNameTextKt.RoadNameText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, tag);
        return Unit.INSTANCE;
    }
}
