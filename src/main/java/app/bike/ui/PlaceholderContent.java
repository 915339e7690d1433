/*
 * A stateless composable body, shared through INSTANCE, that draws BottomSheet.dragHandle unless
 * the runtime allows it to skip.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    public PlaceholderContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer is skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            BottomSheet.dragHandle(null, 0.0F, composer, 0, 3);
        } else {
            // Reached only when the low two bits equal 2 and the composer is skipping, for example
            // flags 6 while skipping. Flags 3 draw the handle.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
