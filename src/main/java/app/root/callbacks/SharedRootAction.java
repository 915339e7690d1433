/*
 * Function that picks its behavior by kind. Kind 0 treats target as a RootViewModel and calls
 * stopAndSendDorveRen; any other value treats target as a ScreenHost and runs its holder's
 * callback.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import app.callback.ActionCallback;
import app.screen.ScreenHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedRootAction implements Function0 {
    public final int kind;
    public final Object target;

    public SharedRootAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // A target that does not match its kind's type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                {
                    RootViewModel viewModel = (RootViewModel) target;
                    int i = RootViewModel.INITIAL_VALUE;
                    viewModel.stopAndSendDorveRen();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActionCallback actionCallback = ((ScreenHost) target).holder.callback;
                    // With no callback set, the call returns Unit without acting.
                    if (actionCallback != null) {
                        actionCallback.onAction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
