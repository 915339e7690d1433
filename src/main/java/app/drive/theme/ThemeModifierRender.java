/*
 * Reruns NaviPartsThemeHelper.render with the captured content lambda. Unlike the other render
 * classes, it passes fixed flags built from 7 rather than captured ones. The Integer argument is
 * only unboxed.
 */
package app.drive.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeModifierRender implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $content;

    public ThemeModifierRender(androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The constant goes through updateChangedFlags on every call, so every rerun passes the
        // same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        NaviPartsThemeHelper.render(this.$content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
