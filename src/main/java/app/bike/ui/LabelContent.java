/*
 * Replays a TextActionButton.drawTextButton call with a stored label, click action and modifier
 * whenever the Compose runtime invokes it with a Composer.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public LabelContent(String label, Function0 onClick, Modifier modifier, int changedFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags are reused with bit 0 set before updateChangedFlags. A stored value of
        // 2, for example, is passed in as 3.
        TextActionButton.drawTextButton(this.label, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
