package app.bike.ui;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import h1.cc_2;

import k1.z1_2;

import s1.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats BottomSheet.showBottomSheet with the captured callback, modifier, colors and content.
 * The constructor order matches the call's argument order.
 */
public final class ActionContentLambda implements Function2 {
    public final b_2 $content;
    public final int $$changed;
    public final d_2 $modifier;
    public final cc_2 $colors;
    public final Function0 $onClick;

    public ActionContentLambda(Function0 function0, d_2 modifier, cc_2 colors, b_2 composableLambda, int i) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        // Only the flags word changes: $$changed | 1.
        BottomSheet.showBottomSheet(this.$onClick, this.$modifier, this.$colors, this.$content, composer, z1_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
