package app.compose3;

import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    /**
     * Runs composer.endReplaceGroup(), then composer.startReplaceGroup(key), then returns composer.rememberedValue() without a cast.
     */
    public static Object rememberedValueAt(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
