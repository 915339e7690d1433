/*
 * Stores every argument of one ScrollableTopAppBarKt.ScrollableTopAppBar call, including three
 * flag words, and repeats that call with the Composer from the first invoke argument. Colors are
 * kept as raw long values, and the two floats are forwarded untouched.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;

import app.compose2.e2_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StyledContainerLambda implements Function2 {
    public final String $title;
    public final e2_2 $elevation;
    public final Modifier $modifier;
    public final long $titleContentColor;
    public final long $containerColor;
    public final Brush $borderBrush;
    public final float $borderWidth;
    public final long $leadingIconColor;
    public final long $trailingIconColor;
    public final float $scrollFraction;
    /**
     * $leadingIcon and $trailingIcon are Function3 values passed on as they are; this class never
     * invokes them.
     */
    public final Function3 $leadingIcon;
    public final Function3 $trailingIcon;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameters map in order. The four longs j to j4 become the title content, container, leading
     * icon and trailing icon colors. f becomes $borderWidth, f2 becomes $scrollFraction, and i, i2
     * and i3 become $$changed, $$changed1 and $$default.
     */
    public StyledContainerLambda(String str, e2_2 elevation, Modifier modifier, long j, long j2, Brush brush, float f, long j3, long j4, float f2, Function3 function3, Function3 function32, int i, int i2, int i3) {
        this.$title = str;
        this.$elevation = elevation;
        this.$modifier = modifier;
        this.$titleContentColor = j;
        this.$containerColor = j2;
        this.$borderBrush = brush;
        this.$borderWidth = f;
        this.$leadingIconColor = j3;
        this.$trailingIconColor = j4;
        this.$scrollFraction = f2;
        this.$leadingIcon = function3;
        this.$trailingIcon = function32;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Of the two flag words, only $$changed gets | 1. $$changed1 goes through updateChangedFlags as is,
        // and $$default is passed raw at the end. For example, $$changed 2 and $$changed1 2 give 3
        // and 2.
        ScrollableTopAppBarKt.ScrollableTopAppBar(this.$title, this.$elevation, this.$modifier, this.$titleContentColor, this.$containerColor, this.$borderBrush, this.$borderWidth, this.$leadingIconColor, this.$trailingIconColor, this.$scrollFraction, this.$leadingIcon, this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
