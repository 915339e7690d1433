/*
 * Replays a NaviSpotCardContent call. The menu state, six click callbacks and a modifier are
 * captured, and each invoke forwards them with the supplied Composer to
 * NaviSpotCardsKt.NaviSpotCardContent, returning Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SevenCallbackLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onSelect;
    public final ScrolledMenuUiState state;

    /**
     * NaviSpotCardContent receives the callbacks in this order: back, next, previous, select,
     * cancel, done. Reordering the arguments changes which action each slot fires.
     */
    public SevenCallbackLambda(ScrolledMenuUiState state, Function0 onBack, Function0 onNext, Function0 onPrevious, Function0 onSelect, Function0 onCancel, Function0 onDone, Modifier modifier, int i) {
        this.state = state;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The mask comes from the constant 1 and the trailing defaults argument is 0 on every
        // call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NaviSpotCardsKt.NaviSpotCardContent(this.state, this.onBack, this.onNext, this.onPrevious, this.onSelect, this.onCancel, this.onDone, this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
