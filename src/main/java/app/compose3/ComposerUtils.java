package app.compose3;

import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    /**
     * Runs composer.E(), then composer.K(i), then returns composer.v() without a cast.
     */
    public static Object rememberedValueAt(Composer composer, int i) {
        composer.E();
        composer.K(i);
        Object obj = composer.v();
        return obj;
    }
}
