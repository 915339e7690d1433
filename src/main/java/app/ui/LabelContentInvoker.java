/*
 * Captures a label string, an index, a GuidePointDistanceIndentionUiState, a Modifier and a mask,
 * and on invoke calls GuidePointDistanceText with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelContentInvoker implements Function2 {
    public final String label;
    public final int index;
    public final GuidePointDistanceIndentionUiState content;
    public final Modifier modifier;
    public final int flags;

    public LabelContentInvoker(String label, int index, GuidePointDistanceIndentionUiState content, Modifier modifier, int flags) {
        this.label = label;
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The stored mask gets its low bit set first: flags 4 gives updateChangedFlags(5).
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments follow the constructor's order, with the Composer and mask appended.
        GuidePointDistanceViewKt.GuidePointDistanceText(this.label, this.index, this.content, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
