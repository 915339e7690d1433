/*
 * Recomposition lambda for NaviPartsBar. It keeps the intersection name, lane info and distance
 * indention states, two sizes, a modifier and the caller's changed flags. On invoke it passes all
 * of these, with the Composer from the first argument, to NaviPartsBarKt.NaviPartsBar and returns
 * Unit.
 */
package app.navi;

import app.ui.GuidePointDistanceIndentionUiState;
import app.ui.IntersectionNameUiState;
import app.ui.LaneInfoUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleBarContent implements Function2 {
    public final IntersectionNameUiState owner;
    public final LaneInfoUiState laneInfo;
    public final GuidePointDistanceIndentionUiState distanceIndention;
    public final float firstSize;
    public final float secondSize;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Kept, unlike in the sibling lambdas, and bit 1 is ORed in before updateChangedFlags; for
     * example, changed 6 becomes 7.
     */
    public final int changed;

    public TitleBarContent(IntersectionNameUiState owner, LaneInfoUiState laneInfo, GuidePointDistanceIndentionUiState distanceIndention,
                           float firstSize, float secondSize, androidx.compose.ui.Modifier modifier, int changed) {
        this.owner = owner;
        this.laneInfo = laneInfo;
        this.distanceIndention = distanceIndention;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        NaviPartsBarKt.NaviPartsBar(owner, laneInfo, distanceIndention, firstSize, secondSize, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
