/*
 * Recomposition lambda that runs the landscape follow-navigation content again with the captured
 * UI state, search binding and callbacks. The Composer comes in as the first argument, and the int
 * in the second is read but ignored. Each invoke calls FollowOrdinaryNaviLandscapeContent once and
 * returns Unit. ListContentAlt does the same for the portrait layout.
 */
package app.navi;

import app.ui.AbstractSearchResultBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContent implements Function2 {
    public final FollowOrdinaryNaviUiState owner;
    public final AbstractSearchResultBinding state;
    public final FollowOrdinaryNaviCallbacks callbacks;

    public ListContent(FollowOrdinaryNaviUiState owner, AbstractSearchResultBinding state, FollowOrdinaryNaviCallbacks callbacks, int changed) {
        this.owner = owner;
        this.state = state;
        this.callbacks = callbacks;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1); the constructor's changed value
        // is not used.
        FollowOrdinaryNaviContent.FollowOrdinaryNaviLandscapeContent(owner, state, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
