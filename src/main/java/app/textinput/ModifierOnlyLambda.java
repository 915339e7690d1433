/*
 * ModifierHelper.divider stores this callback on its restart scope. Invoking it calls divider
 * again with the stored modifier, the composer it receives and a mask built from the constant 1.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for divider call */
public final class ModifierOnlyLambda implements Function2 {
    final Modifier modifier;

    public ModifierOnlyLambda(Modifier modifier, int unused) {
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ModifierHelper.divider(modifier, composer, i);
        return Unit.INSTANCE;
    }
}
