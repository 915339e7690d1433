/*
 * Replays ViewBinderHost.bindView with a captured header state and modifier when invoked with a
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.HeaderState;

public final class HeaderLambda implements Function2 {
    public final HeaderState header;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is dropped; bindView always receives the fixed value 1 through updateChangedFlags.
     */
    public HeaderLambda(HeaderState header, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.header = header;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument fails this cast, and a non-Number second argument fails
        // the unboxing that follows.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewBinderHost.bindView(this.header, modifier, composer, changed);
        // Returns Unit so the call fits Function2's object result.
        return Unit.INSTANCE;
    }
}
