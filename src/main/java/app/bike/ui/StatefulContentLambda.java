/*
 * Repeats PaddedBoxKt.PaddedBox with the stored modifier, padding and content lambda, using the
 * Composer passed as the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes PaddedBoxKt.PaddedBox. The PaddingValues passed as padding is stored in $state.
 */
public final class StatefulContentLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final Modifier $modifier;
    public final PaddingValues $state;

    public StatefulContentLambda(Modifier modifier, PaddingValues padding, ComposableLambdaImpl composableLambda, int i) {
        this.$modifier = modifier;
        this.$state = padding;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 384 | 7, which is 391, before updateChangedFlags. They depend
        // on no field, so every call sends the same value.
        PaddedBoxKt.PaddedBox(this.$modifier, this.$state, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(384 | 7));
        return Unit.INSTANCE;
    }
}
