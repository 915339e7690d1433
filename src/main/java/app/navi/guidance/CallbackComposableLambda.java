/*
 * Composable callback that holds the arguments for NavigationMenuButton and draws that button
 * again each time Compose calls it with a Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CallbackComposableLambda implements Function2 {
    public final int flags;
    public final Function0 onAction;
    public final int changedFlags;

    public CallbackComposableLambda(int flags, int changedFlags, Function0 onAction) {
        this.flags = flags;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The Integer argument is only cast and dereferenced, so null or a non-Integer throws; the
        // saved changedFlags get their lowest bit set and pass through updateChangedFlags before
        // they reach the button.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.NavigationMenuButton(flags, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
