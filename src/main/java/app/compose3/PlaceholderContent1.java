package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content that draws nothing. At most it calls composer.skipToGroupEnd(), and only when the low two flag bits
 * equal 2 and composer.getSkipping() returns true.
 */
public final class PlaceholderContent1 implements Function2 {
    public static final PlaceholderContent1 INSTANCE = new PlaceholderContent1();

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
