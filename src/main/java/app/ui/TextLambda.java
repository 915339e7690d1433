/*
 * Defers a RoadNameText call for a text and a modifier. Invoke passes the mask first, then the
 * Composer, the modifier and the text, and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;

    public TextLambda(int i, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        RoadNameTextKt.RoadNameText(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
