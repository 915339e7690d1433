/*
 * Replays a LoadingDots call with no captured values. It passes the composer it is given and a
 * changed mask built from the constant 1.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for LoadingDots call */
public final class EmptyComposeLambda implements Function2 {
    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        LoadingDotsKt.LoadingDots(composer, i);
        return Unit.INSTANCE;
    }
}
