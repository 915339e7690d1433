/*
 * Reads the composition's LocalConfiguration inside a replace group to classify screen width.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import org.jetbrains.annotations.Nullable;

public final class ScreenSizeUtils {
    /**
     * 判断屏幕是否为窄屏幕 (最小边小于 390dp)
     */
    public static final boolean isCompactScreen(@Nullable Composer composer) {
        composer.startReplaceGroup(-1910175382);
        // The test is strict: a smallestScreenWidthDp of 389 gives true, 390 gives false.
        boolean isCompact = ((Configuration) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration())).smallestScreenWidthDp < 390;
        composer.endReplaceGroup();
        return isCompact;
    }
}
