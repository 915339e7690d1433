/*
 * Replays ViewModelHost.inflateViewModel with a captured card, modifier and enabled flag when
 * invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.CardState;

public final class CardLambda implements Function2 {
    public final CardState card;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    /**
     * changedFlags is accepted but not stored; invoke passes the fixed value 385 through
     * updateChangedFlags instead.
     */
    public CardLambda(int changedFlags, androidx.compose.ui.Modifier modifier, CardState card, boolean enabled) {
        this.card = card;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Flags and composer come first here, ahead of modifier, card and enabled.
        ViewModelHost.inflateViewModel(RecomposeScopeImplKt.updateChangedFlags(385), composer, modifier, this.card, enabled);
        return Unit.INSTANCE;
    }
}
