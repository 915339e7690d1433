/*
 * Replays NaviPartsButton with a captured resource id, two click callbacks and a modifier when
 * invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
    /**
     * An int resource id, handed to NaviPartsButton after the two callbacks.
     */
    public final int resId;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is dropped; invoke always passes the fixed value 1 through updateChangedFlags.
     */
    public DualActionLambda(int resId, Function0 onFirst, Function0 onSecond, androidx.compose.ui.Modifier modifier,
            int changedFlags) {
        this.resId = resId;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order differs from the constructor: modifier comes first and resId last before
        // composer and flags.
        NaviPartsButtonKt.NaviPartsButton(modifier, onFirst, onSecond, this.resId, composer, changed);
        return Unit.INSTANCE;
    }
}
