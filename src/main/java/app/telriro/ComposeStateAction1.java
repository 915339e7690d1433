/*
 * Compose restart lambda: when the composer invokes it with a Composer and changed flags, it
 * re-renders the screen through TelriRoScreenKt.renderScreen with the owner and offset holder
 * captured at construction.
 */
package app.telriro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.NaviOffsetHolder;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeStateAction1 implements Function2 {
    public final FollowHighwayNaviComponents owner;
    public final NaviOffsetHolder offsetHolder;

    public ComposeStateAction1(FollowHighwayNaviComponents owner, NaviOffsetHolder offsetHolder, int changed) {

        super();
        this.owner = owner;
        this.offsetHolder = offsetHolder;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read but ignored; the constant 1 goes through
        // updateChangedFlags, so every restart renders with the same flags whatever the caller
        // passes.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TelriRoScreenKt.renderScreen(owner, offsetHolder, composer, flags);
        return Unit.INSTANCE;
    }
}
