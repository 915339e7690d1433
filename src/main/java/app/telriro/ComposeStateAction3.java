/*
 * Compose restart lambda for the portrait navigation content. When the composer invokes it, it
 * calls FollowHighwayNaviPortraitContent with the state, offset holder and callbacks captured at
 * construction, so each recomposition redraws from those same three objects.
 */
package app.telriro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.NaviOffsetHolder;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeStateAction3 implements Function2 {
    public final FollowHighwayNaviState state;
    public final NaviOffsetHolder scope;
    public final FollowHighwayNaviCallbacks callback;

    public ComposeStateAction3(FollowHighwayNaviState state, NaviOffsetHolder scope,
                        FollowHighwayNaviCallbacks callback, int changed) {

        super();
        this.state = state;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Whatever changed value arrives is unboxed and discarded; the constant 1 passed through
        // updateChangedFlags is what reaches the content function on every restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FollowHighwayNaviLandscapeContentKt
                .FollowHighwayNaviPortraitContent(state, scope, callback, composer, flags);
        return Unit.INSTANCE;
    }
}
