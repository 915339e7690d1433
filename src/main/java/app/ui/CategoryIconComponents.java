package app.ui;

import org.jetbrains.annotations.Nullable;

public final class CategoryIconComponents {
    /**
     * Computed once when the class loads and shared by every drawn icon.
     */
    public static final long backgroundColor = e2.e1_2.c(3003121664L);

    public static final void CategoryIcon(@Nullable androidx.compose.ui.Modifier modifier,
            @Nullable androidx.compose.runtime.Composer composer, int categoryId, int extraFlags) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1146859724);
        // 0x30 always sets bit 0x10, so the masked value is 18 only when bit 0x02 is set and bit
        // 0x01 is clear; for example 2 | 0 | 0x30 = 0x32, and 0x32 & 0x13 = 18.
        if ((((restartComposer.c(categoryId) ? 4 : 2) | extraFlags | 0x30) & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Nothing is drawn for category 0.
            if (categoryId == 0) {
                // Returning here means the restart action below is not registered;
                // EmptyCategoryIconLambda takes its place.
                androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    scope.d = new EmptyCategoryIconLambda(categoryId, extraFlags);
                    return;
                }
                return;
            }
            androidx.compose.runtime.internal.ComposableLambda innerComposable = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1245577628, true, new CategoryIconContent(categoryId), restartComposer, 54);
            long color = backgroundColor;
            androidx.compose.ui.Modifier.a_2 companion = androidx.compose.ui.Modifier.Companion;
            NaviSurfaceKt.NaviSurface(color, companion, 0.0F, 0.0F, innerComposable, restartComposer, 24630);
            // The restart action then captures the default companion, not the modifier passed in.
            modifier = companion;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.d = new CategoryIconRestartLambda(categoryId, extraFlags, modifier);
        }
    }
}
