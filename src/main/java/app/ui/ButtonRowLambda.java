/*
 * Replays a SpotDetailPanel call. The menu state, five click callbacks, the modifier and a changed
 * mask are captured once. Each invoke passes them with the given Composer to
 * NaviSpotCardsKt.SpotDetailPanel and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final Function0 onFifth;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final ScrolledMenuUiState state;

    /**
     * The callbacks reach SpotDetailPanel in the order given here, so swapping two constructor
     * arguments swaps which action each slot triggers.
     */
    public ButtonRowLambda(ScrolledMenuUiState state, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, Modifier modifier, int i) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 of the stored $$changed is set before updateChangedFlags; for example 12 becomes 13.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The final 0 is a constant defaults argument and does not depend on anything captured.
        NaviSpotCardsKt.SpotDetailPanel(this.state, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
