package app.ui;

import android.view.LayoutInflater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditBindingInflater;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * LayoutInflater で生成した View を Compose に埋め込む。
 */
public final class NaviViewHost {
    /**
     * Only modifier contributes to dirty. The inflater is tracked separately, through the
     * remembered factory.
     */
    public static final void EmbedInflatedView(@Nullable Modifier modifier, @Nullable Composer $composer, int $changed) {
        ComposerImpl composerImpl = $composer.startRestartGroup(1106997247);
        int dirty = (composerImpl.changedInstance(modifier) ? 4 : 2) | $changed;
        // When $changed has bit 0 set, dirty & 3 is 1 or 3 and never 2, so the else branch always
        // runs.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LayoutInflater inflater = NaviTabComponents.layoutInflater(composerImpl);
            composerImpl.startReplaceGroup(639096542);
            boolean inflaterChanged = composerImpl.changed(inflater);
            Object remembered = composerImpl.rememberedValue();
            // Recreate the view factory only when the inflater changes
            if (inflaterChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new BikeEditBindingInflater(inflater, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 factory = (Function1) remembered;
            composerImpl.endReplaceGroup();
            // dirty << 3 & 0x70 moves bits 1 to 3 up to bits 4 to 6. For example, dirty 4 gives
            // 0x20 and dirty 2 gives 0x10.
            androidx.compose.ui.viewinterop.a_2.a(factory, modifier, null, composerImpl, dirty << 3 & 0x70, 4);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's $changed, not dirty.
            scope.d = new InflatedViewContent(modifier, $changed);
        }
    }
}
