/*
 * Defers an ExpressGuideItem call for one guide list item. The item state, modifier, changed mask
 * and defaults mask are captured, and invoke forwards them with the given Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuidePointListItemUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final GuidePointListItemUiState content;
    public final Modifier modifier;

    public IndexedContentLambda(GuidePointListItemUiState content, Modifier modifier, int i, int i2) {
        this.content = content;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the changed mask gets bit 0 forced on, so 6 becomes 7; the defaults mask goes to
        // ExpressGuideItem untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GuideListKt.ExpressGuideItem(this.content, this.modifier, (Composer) composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
