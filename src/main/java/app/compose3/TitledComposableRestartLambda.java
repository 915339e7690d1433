/*
 * Holds the arguments of one TopBarKt.TopBarTitled call, with a title string in place of an int
 * key, and replays them whenever it is invoked with a Composer. The caller supplies only the
 * Composer; the changed flags are recomputed from the stored value and everything else, including
 * defaultFlags, is passed on as captured.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComposableRestartLambda implements Function2 {

    public final String title;
    public final Function0 onAction;
    public final ScrollBehaviorHolder config;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;

    public TitledComposableRestartLambda(String title,
                                         Function0 onAction,
                                         ScrollBehaviorHolder config,
                                         Function2 content,
                                         int changed,
                                         int defaultFlags) {
        this.title = title;
        this.onAction = onAction;
        this.config = config;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The cast fails with ClassCastException if the first argument is not a Composer; the
        // second argument is only unboxed and its value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Bit 0 is set before updateChangedFlags; for example, changed 2 becomes 3. defaultFlags is passed on
        // as stored.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        TopBarKt.TopBarTitled(title, onAction, config, content, composer, $changed, defaultFlags);

        return Unit.INSTANCE;
    }
}
