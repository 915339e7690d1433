/*
 * Replays SpacerComposables.spacerWidth with a stored width, using the Composer passed to invoke.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerWidthContent implements Function2 {
    public final float width;
    public final int changedFlags;

    public SpacerWidthContent(float width, int changedFlags) {
        this.width = width;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags is set first, so 2 becomes 3, before updateChangedFlags
        // derives the flags that are passed on.
        SpacerComposables.spacerWidth(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
