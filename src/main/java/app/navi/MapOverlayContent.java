/*
 * Recomposition lambda for MostRecentInfo. It stores the intersection name, lane info, distance
 * indention and most-recent intersection states, together with an offset, a click handler and a
 * modifier. On each invoke it hands all seven to MostRecentInfoKt.MostRecentInfo in that order,
 * with the Composer taken from the first argument.
 */
package app.navi;

import app.ui.GuidePointDistanceIndentionUiState;
import app.ui.IntersectionNameUiState;
import app.ui.LaneInfoUiState;
import app.ui.MostRecentIntersectionUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapOverlayContent implements Function2 {
    public final IntersectionNameUiState owner;
    public final LaneInfoUiState laneInfo;
    public final GuidePointDistanceIndentionUiState distanceIndention;
    public final MostRecentIntersectionUiState mostRecent;
    /**
     * Passed through as it is; no scaling or bound is applied here.
     */
    public final float offset;
    /**
     * Handed on to MostRecentInfo unchanged; this class never calls it.
     */
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changed is accepted but not stored, unlike in TitleBarContent, which keeps it.
     */
    public MapOverlayContent(IntersectionNameUiState owner, LaneInfoUiState laneInfo, GuidePointDistanceIndentionUiState distanceIndention,
                             MostRecentIntersectionUiState mostRecent, float offset, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.owner = owner;
        this.laneInfo = laneInfo;
        this.distanceIndention = distanceIndention;
        this.mostRecent = mostRecent;
        this.offset = offset;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The second argument does not affect this call; flags passed on are always
        // RecomposeScopeImplKt.updateChangedFlags(1).
        MostRecentInfoKt.MostRecentInfo(owner, laneInfo, distanceIndention, mostRecent, offset, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
