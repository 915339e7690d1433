/*
 * Holds the title, subtitle, modifier and two click actions of a LabeledActionButton.show call,
 * and replays that call with the Composer passed to invoke.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledActionContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String subtitle;
    public final Function0 onTrailingClick;
    public final int changedFlags;
    /**
     * Second flag value. This class does not alter it.
     */
    public final int extraChangedFlags;

    public LabeledActionContent(String title, Function0 onClick, Modifier modifier, String subtitle, Function0 onTrailingClick, int changedFlags, int extraChangedFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onTrailingClick = onTrailingClick;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments follow the field order: the subtitle and the second click action come
        // after the modifier. changedFlags gets bit 0 set, so 8 becomes 9, while extraChangedFlags
        // is forwarded as is.
        LabeledActionButton.show(this.title, this.onClick, this.modifier, this.subtitle, this.onTrailingClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
