package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the ten arguments of SuggestionRowKt.SuggestionRow and repeats the call when invoked.
 * The constructor's trailing int is not kept.
 */
public final class LabeledBadgeIconLambda implements Function2 {
    public final String $label;
    public final Integer $iconRes;
    public final Integer $textRes;
    public final Drawable $icon;
    public final Function0 $onClick;
    public final Integer $badgeRes;
    public final Drawable $badgeIcon;
    public final Function0 $onLongClick;
    public final Function0 $onSecondaryClick;
    public final float $iconSize;

    public LabeledBadgeIconLambda(String str, Integer num, Integer num2, Drawable drawable, Function0 function0, Integer num3, Drawable drawable2, Function0 function02, Function0 function03, float f, int i) {
        this.$label = str;
        this.$iconRes = num;
        this.$textRes = num2;
        this.$icon = drawable;
        this.$onClick = function0;
        this.$badgeRes = num3;
        this.$badgeIcon = drawable2;
        this.$onLongClick = function02;
        this.$onSecondaryClick = function03;
        this.$iconSize = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments go in constructor order. The flags are the fixed 7, so caller-supplied flags
        // never reach SuggestionRow.
        SuggestionRowKt.SuggestionRow(this.$label, this.$iconRes, this.$textRes, this.$icon, this.$onClick, this.$badgeRes, this.$badgeIcon, this.$onLongClick, this.$onSecondaryClick, this.$iconSize, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
