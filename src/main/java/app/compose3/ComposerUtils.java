package app.compose3;

import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    /**
     * Runs composer.endReplaceGroup(), then composer.startReplaceGroup(i), then returns composer.rememberedValue() without a cast.
     */
    public static Object rememberedValueAt(Composer composer, int i) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        Object obj = composer.rememberedValue();
        return obj;
    }
}
