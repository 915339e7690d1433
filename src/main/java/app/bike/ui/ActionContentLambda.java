/*
 * Holds the arguments of one BottomSheet.showBottomSheet call and makes that call again when
 * invoked with a Composer and an int. The int argument is unboxed and then dropped, and the
 * Composer comes from the first argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final int $$changed;
    public final Modifier $modifier;
    public final SheetState $colors;
    public final Function0 $onClick;

    public ActionContentLambda(Function0 function0, Modifier modifier, SheetState colors, ComposableLambdaImpl composableLambda, int i) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored values go back in the order onClick, modifier, colors, content. $$changed
        // gets bit 0 set before updateChangedFlags, so a stored 4 is sent as
        // updateChangedFlags(5).
        BottomSheet.showBottomSheet(this.$onClick, this.$modifier, this.$colors, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
