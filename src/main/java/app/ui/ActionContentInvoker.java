/*
 * Captures a ChangeRoadTypeUiState, a click callback and a Modifier, and when invoked with a
 * Composer calls ChangeRoadTypeButton with them.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentInvoker implements Function2 {
    public final ChangeRoadTypeUiState action;
    public final Function0 onClick;
    public final Modifier modifier;

    public ActionContentInvoker(ChangeRoadTypeUiState changeRoadTypeUiState, Function0 onClick, Modifier modifier, int changed) {
        this.action = changeRoadTypeUiState;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The first argument is cast to Composer and the second must be a non-null Integer or
        // unboxing throws; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is fixed at updateChangedFlags(1), followed by 0.
        ChangeRoadTypeButtonKt.ChangeRoadTypeButton(action, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
