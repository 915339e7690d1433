/*
 * Repeats PaddedColumnKt.PaddedColumn with the stored modifier and content lambda, using the
 * Composer given as the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final Modifier $modifier;

    public ContentLambda(Modifier modifier, ComposableLambdaImpl composableLambda, int i) {
        this.$modifier = modifier;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are a fixed constant: 48 | 1 is 49 before updateChangedFlags, the same on
        // every call and independent of the fields.
        PaddedColumnKt.PaddedColumn(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(48 | 1));
        return Unit.INSTANCE;
    }
}
