/*
 * Stores every argument of one SuggestionRowKt.SuggestionRow call and repeats that call, in
 * constructor order, with the Composer given to invoke. The second invoke argument is unboxed and
 * then dropped.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledBadgeIconLambda implements Function2 {
    public final String $label;
    public final Integer $iconRes;
    public final Integer $textRes;
    public final Drawable $icon;
    public final Function0 $onClick;
    public final Integer $badgeRes;
    public final Drawable $badgeIcon;
    public final Function0 $onLongClick;
    /**
     * Three separate callbacks are kept: onClick, onLongClick and onSecondaryClick. Each is
     * forwarded untouched and none is invoked by this class.
     */
    public final Function0 $onSecondaryClick;
    public final float $iconSize;

    public LabeledBadgeIconLambda(String label, Integer iconRes, Integer textRes, Drawable icon, Function0 onClick, Integer badgeRes, Drawable badgeIcon, Function0 onLongClick, Function0 onSecondaryClick, float iconSize, int changed) {
        this.$label = label;
        this.$iconRes = iconRes;
        this.$textRes = textRes;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$badgeRes = badgeRes;
        this.$badgeIcon = badgeIcon;
        this.$onLongClick = onLongClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer, so any other type throws ClassCastException. The
        // second argument must be a Number or the unboxing throws.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed are the constant updateChangedFlags(7). No stored field affects them,
        // so every call sends the same flags after $iconSize and the composer.
        SuggestionRowKt.SuggestionRow(this.$label, this.$iconRes, this.$textRes, this.$icon, this.$onClick, this.$badgeRes, this.$badgeIcon, this.$onLongClick, this.$onSecondaryClick, this.$iconSize, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
