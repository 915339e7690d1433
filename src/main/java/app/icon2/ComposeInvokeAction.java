package app.icon2;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import compose.ChangedFlagsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bike.badge.BadgeContent;

public final class ComposeInvokeAction implements Function2 {
    public final d_2 modifier;
    public final BadgeContent owner;

    public ComposeInvokeAction(BadgeContent owner, d_2 modifier, int changed) {
        this.owner = owner;
        this.modifier = modifier;
    }

    /**
     * The caller's changed value is unboxed but not used; the flags passed on always come from the
     * fixed value 49, whatever the caller sent.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        a_2 composer = (a_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = ChangedFlagsHelper.updateChangedFlags(49);
        IconKt.Icon(owner, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
