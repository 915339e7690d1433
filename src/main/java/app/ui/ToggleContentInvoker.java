/*
 * Captures a GuidePointDistanceIndentionUiState, an enabled flag and a Modifier, and on invoke
 * calls GuidePointDistanceView with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContentInvoker implements Function2 {
    public final GuidePointDistanceIndentionUiState content;
    public final boolean enabled;
    public final Modifier modifier;

    public ToggleContentInvoker(GuidePointDistanceIndentionUiState content, boolean enabled, Modifier modifier, int changed) {
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // A Composer and a non-null Integer are expected; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is the constant updateChangedFlags(49); no stored value changes it.
        GuidePointDistanceViewKt.GuidePointDistanceView(this.content, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
