/*
 * Composable content that shows the stored text through DialogKt.HeaderText with a null modifier
 * and a zero mask. It skips to the group end instead when the low two changed bits are 2 and the
 * composer is skipping.
 */
package app.textinput;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    final String text;

    public TitleLambda(String text) {
        this.text = text;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int bits = ((Number) o2).intValue();
        if ((bits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogKt.HeaderText(0, composer, null, text);
        }
        return Unit.INSTANCE;
    }
}
