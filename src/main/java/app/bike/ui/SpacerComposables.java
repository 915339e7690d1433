package app.bike.ui;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import widgets.BoxComposable;

public final class SpacerComposables {

    /**
     * When bits 1 and 2 of changed are clear, the width is checked here: b true adds 4, false adds
     * 2. Example: changed 0 with b false gives 2, so drawing is skipped if h() allows it.
     */
    public static final void spacerWidth(float width, @Nullable Composer composer, int changed) {
        ComposerImpl restartComposer = composer.startRestartGroup(-1606197784);
        // Skip when the width is unchanged and the composer is skipping
        if ((((changed & 6) == 0 ? (restartComposer.changed(width) ? 4 : 2) | changed : changed) & 3) != 2 || !restartComposer.getSkipping()) {
            BoxComposable.show(restartComposer, androidx.compose.foundation.layout.f_2.q(Modifier.Companion, width));
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Registers a replay with the same width and the original flags. A null scope registers
        // nothing.
        RecomposeScopeImpl scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.d = new SpacerWidthContent(width, changed);
        }
    }

    /**
     * Same scheme as spacerWidth, but for height.
     */
    public static final void spacerHeight(float height, @Nullable Composer composer, int changed) {
        ComposerImpl restartComposer = composer.startRestartGroup(-422361414);
        // Skip when the height is unchanged and the composer is skipping
        if ((((changed & 6) == 0 ? (restartComposer.changed(height) ? 4 : 2) | changed : changed) & 3) != 2 || !restartComposer.getSkipping()) {
            BoxComposable.show(restartComposer, androidx.compose.foundation.layout.f_2.e(Modifier.Companion, height));
        } else {
            restartComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.d = new SpacerHeightContent(height, changed);
        }
    }
}
