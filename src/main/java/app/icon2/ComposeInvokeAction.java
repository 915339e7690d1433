/*
 * Compose restart lambda that, when the composer calls it with a Composer and changed flags,
 * re-invokes IconKt.Icon with the owner and modifier captured at construction.
 */
package app.icon2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bike.badge.BadgeContent;

public final class ComposeInvokeAction implements Function2 {
    public final Modifier modifier;
    public final BadgeContent owner;

    public ComposeInvokeAction(BadgeContent owner, Modifier modifier, int changed) {
        this.owner = owner;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read but ignored; the constant 49 goes through
        // updateChangedFlags, so every restart passes the same flags whatever the caller supplies.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        IconKt.Icon(owner, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
