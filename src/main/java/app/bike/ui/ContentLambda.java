package app.bike.ui;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import k1.z1_2;

import s1.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes PaddedColumnKt.PaddedColumn with the captured modifier and content.
 */
public final class ContentLambda implements Function2 {
    public final b_2 $content;
    public final d_2 $modifier;

    public ContentLambda(d_2 modifier, b_2 composableLambda, int i) {
        this.$modifier = modifier;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        // The flags are fixed at 48 | 1 = 49. The constructor's int is not stored.
        PaddedColumnKt.PaddedColumn(this.$modifier, this.$content, composer, z1_2.a(48 | 1));
        return Unit.INSTANCE;
    }
}
