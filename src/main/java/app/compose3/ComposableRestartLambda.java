/*
 * Holds the arguments of one TopBarKt.TopBar call and replays them each time it is invoked with a
 * Composer. Only the Composer and the recomputed changed flags come from the invocation; key,
 * onAction, config, content and defaultFlags are the stored values.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartLambda implements Function2 {

    public final int key;
    public final Function0 onAction;
    public final ScrollBehaviorHolder config;
    public final Function2 content;
    /**
     * Flags from the original call; invoke uses these instead of any flags passed to it.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposableRestartLambda(int key,
                                   Function0 onAction,
                                   ScrollBehaviorHolder config,
                                   Function2 content,
                                   int changed,
                                   int defaultFlags) {
        this.key = key;
        this.onAction = onAction;
        this.config = config;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The second argument is unboxed but never used, so a non-Integer there fails with
        // ClassCastException while its value has no effect.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Bit 0 is forced on before updateChangedFlags; for example, changed 4 becomes 5. defaultFlags passes
        // through untouched.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        TopBarKt.TopBar(key, onAction, config, content, composer, $changed, defaultFlags);

        return Unit.INSTANCE;
    }
}
