/*
 * Defers a BitmapContent call: the captured bitmap, ContentScale and changed mask are replayed
 * into MapOverlayKt.BitmapContent whenever invoke supplies a Composer.
 */
package app.ui;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.ContentScale;

/**
 * Calls MapOverlayKt.BitmapContent with the captured bitmap and ContentScale value.
 */
public final class BitmapPainterLambda implements Function2 {
    public final int $$changed;
    public final Bitmap bitmap;
    public final ContentScale painter;

    public BitmapPainterLambda(Bitmap bitmap, ContentScale painter, int i) {
        this.bitmap = bitmap;
        this.painter = painter;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0 becomes 1 and a
        // stored 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MapOverlayKt.BitmapContent(this.bitmap, this.painter, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
