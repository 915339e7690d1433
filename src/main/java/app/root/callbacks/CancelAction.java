/*
 * No-argument callback that only returns Unit, usable wherever a Function0 is required but no
 * action should follow.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction implements Function0 {
    @Override
    public final Object invoke() {
        RootActivity.Companion companion = RootActivity.Companion;
        return Unit.INSTANCE;
    }
}
