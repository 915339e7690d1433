/*
 * Captures text, a Modifier, an int style, a single-line flag and two masks, and on invoke calls
 * NormalNaviIntersectionNameTextContent with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentInvoker implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * Passed through unchanged as the third argument.
     */
    public final int style;
    public final boolean singleLine;
    public final int flags;
    public final int extraFlags;

    public TextContentInvoker(String text, Modifier modifier, int style, boolean singleLine, int flags, int extraFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.singleLine = singleLine;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts need a Composer and a non-null Integer; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // Only flags is adjusted: 2 becomes updateChangedFlags(3), and extraFlags goes last as
        // stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        NaviIntersectionNameKt.NormalNaviIntersectionNameTextContent(this.text, this.modifier, this.style, this.singleLine, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
