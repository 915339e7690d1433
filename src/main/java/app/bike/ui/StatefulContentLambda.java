package app.bike.ui;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import k1.z1_2;

import q0.j1_2;

import s1.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes PaddedBoxKt.PaddedBox. The j1_2 passed as padding is stored in $state.
 */
public final class StatefulContentLambda implements Function2 {
    public final b_2 $content;
    public final d_2 $modifier;
    public final j1_2 $state;

    public StatefulContentLambda(d_2 modifier, j1_2 padding, b_2 composableLambda, int i) {
        this.$modifier = modifier;
        this.$state = padding;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        // The flags are fixed at 384 | 7 = 391, whatever int the constructor got.
        PaddedBoxKt.PaddedBox(this.$modifier, this.$state, this.$content, composer, z1_2.a(384 | 7));
        return Unit.INSTANCE;
    }
}
