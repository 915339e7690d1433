/*
 * Holds every argument of one BottomSheetKt.DraggableBottomSheet call and replays it when invoked
 * with a Composer. invoke takes only the Composer from its caller, unboxes and discards the second
 * argument, and passes all stored values on in the order they were captured, apart from the
 * changed flags it recomputes.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeContent implements Function2 {

    public final AnchoredDraggableSheetState sheetState;
    public final float peekHeight;
    public final androidx.compose.ui.Modifier modifier;
    public final float content;
    public final Shape style;
    public final long background;
    public final boolean scrollable;
    /**
     * Forwarded as the content lambda; this class never calls it itself.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl composeContent;
    /**
     * Flags from the original call; invoke ignores the flags it is given and derives new ones from
     * this value.
     */
    public final int changed;
    public final int bottom;

    public RecomposeContent(AnchoredDraggableSheetState sheetState,
                            float peekHeight,
                            androidx.compose.ui.Modifier modifier,
                            float content,
                            Shape style,
                            long background,
                            boolean scrollable,
                            androidx.compose.runtime.internal.ComposableLambdaImpl composeContent,
                            int changed,
                            int bottom) {
        this.sheetState = sheetState;
        this.peekHeight = peekHeight;
        this.modifier = modifier;
        this.content = content;
        this.style = style;
        this.background = background;
        this.scrollable = scrollable;
        this.composeContent = composeContent;
        this.changed = changed;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Bit 0 of the captured flags is forced on before they pass through updateChangedFlags; for example,
        // changed 6 becomes 7. The bottom value is passed on untouched.
        int i = changed | 1;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(i);

        // peekHeight and content are both floats in the second and fourth slots, so swapping them
        // compiles but hands each value to the other parameter.
        BottomSheetKt.DraggableBottomSheet(sheetState, peekHeight, modifier, content, style, background, scrollable, composeContent, composer, i2, bottom);

        return Unit.INSTANCE;
    }
}
