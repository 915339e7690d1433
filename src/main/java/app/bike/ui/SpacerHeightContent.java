/*
 * Replays SpacerComposables.spacerHeight with a stored height, using the Composer passed to
 * invoke.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerHeightContent implements Function2 {
    public final float height;
    public final int changedFlags;

    public SpacerHeightContent(float height, int changedFlags) {
        this.height = height;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags is set first, so 0 becomes 1, before updateChangedFlags
        // derives the flags that are passed on.
        SpacerComposables.spacerHeight(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
