/*
 * Serves two cases with one class: a Float scale passed to ZoomControlsKt.ScaleIndicator, or a
 * ComposableLambda passed to ContentBox.contentBox. The constructor chosen sets kind, and invoke
 * switches on kind to cast value back and make the matching call with a fixed mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.bike.ui.ContentBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatOrSlotContentInvoker implements Function2 {
    /**
     * 0 when value holds a Float, 1 when it holds a ComposableLambda; final and set only by the
     * two constructors.
     */
    public final int kind;

    public final Modifier modifier;

    /**
     * Typed Object so one field can hold either case; its runtime type must match kind or the cast
     * in invoke throws.
     */
    public final Object value;

    public FloatOrSlotContentInvoker(Modifier modifier, ComposableLambda content, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = content;
    }

    public FloatOrSlotContentInvoker(Float scale, Modifier modifier, int changed) {
        this.kind = 0;
        this.value = scale;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                Float scale = (Float) this.value;
                ((Integer) numArg).intValue();
                ZoomControlsKt.ScaleIndicator(scale, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
            // Any kind other than 0 takes this branch, though the constructors set only 0 or 1.
            default:
                ComposableLambda content = (ComposableLambda) this.value;
                ((Integer) numArg).intValue();
                ContentBox.contentBox(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
