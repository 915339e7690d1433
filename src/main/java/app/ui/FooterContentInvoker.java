/*
 * Captures a CurrentTimeUiState and a Modifier, and on invoke calls NoticeBanner with them, the
 * Composer, updateChangedFlags(1) and a trailing 0.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FooterContentInvoker implements Function2 {
    public final CurrentTimeUiState footer;
    public final Modifier modifier;

    public FooterContentInvoker(CurrentTimeUiState currentTimeUiState, Modifier modifier, int changed) {
        this.footer = currentTimeUiState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts require a Composer and a non-null Integer; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // Identical to the call in HeaderContentInvoker.
        NoticeBannerKt.NoticeBanner(footer, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
