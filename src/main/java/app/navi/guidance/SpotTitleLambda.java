/*
 * Replays a ValueInfoCard call with the captured style, state, title, icon and modifier against
 * the Composer given to invoke, returning Unit.
 */
package app.navi.guidance;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bike.badge.BadgeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpotTitleLambda implements Function2 {
    public final String title;
    public final InfoCardLayout icon;
    public final BadgeContent state;
    public final AnnotatedString style;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameters follow ValueInfoCard's argument order, which differs from the order the
     * fields are declared in.
     */
    public SpotTitleLambda(AnnotatedString style, BadgeContent state, String title, InfoCardLayout icon,
                           Modifier modifier, int changedFlags, int defaultFlags) {
        this.style = style;
        this.state = state;
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The unboxing just above throws on a null or non-Integer second argument; bit 0 is then
        // set on the captured flags, and the default flags pass through.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NavigationInfoCardKt.ValueInfoCard(style, state, title, icon, modifier, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
