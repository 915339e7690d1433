/*
 * Defers a HighwayDistrictNameText call. A text, a modifier and three ints are captured, and
 * invoke forwards them with the supplied Composer to
 * HighwayDistrictNameKtKt.HighwayDistrictNameText.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextIntsLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final Modifier modifier;
    public final String text;

    public TextIntsLambda(String text, Modifier modifier, int i, int i2, int i3) {
        this.text = text;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$dirty = i2;
        this.$$default = i3;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the constructor's second int, not its first. The first int goes in as
        // the third argument and the third int goes last.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        HighwayDistrictNameKtKt.HighwayDistrictNameText(this.text, this.modifier, this.$$changed, (Composer) composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
