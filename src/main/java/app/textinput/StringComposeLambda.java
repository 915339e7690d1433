/*
 * Composable content that shows the stored text through DialogKt.CaptionText with a null modifier
 * and a zero mask.
 */
package app.textinput;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposeLambda implements Function2 {
    final String text;

    public StringComposeLambda(String text) {
        this.text = text;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int bits = ((Number) o2).intValue();
        // Low two bits equal to 2 plus a skipping composer mean the caption is left as already
        // composed and the group is skipped.
        if ((bits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogKt.CaptionText(0, composer, null, text);
        }
        return Unit.INSTANCE;
    }
}
