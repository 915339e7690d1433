package app.ui;

import androidx.compose.runtime.Composer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RememberHolderUtils {
    /**
     * Returns the remembered {@link SwipeAnchorState}, creating and storing it on first use.
     */
    @NotNull
    public static final SwipeAnchorState rememberHolder(@Nullable Composer composer) {
        composer.startReplaceGroup(-1395377146);
        composer.startReplaceGroup(-1465706930);
        // A new state is built and passed to o only when v returns Composer.Companion.getEmpty(). Any other value
        // must already be a SwipeAnchorState, or the cast throws.
        Object holder = composer.rememberedValue();
        if (holder == Composer.Companion.getEmpty()) {
            holder = new SwipeAnchorState();
            composer.updateRememberedValue(holder);
        }
        SwipeAnchorState state = (SwipeAnchorState) holder;
        // There is one E call for each K call above. An early return added between them would
        // leave the counts unequal.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return state;
    }
}
