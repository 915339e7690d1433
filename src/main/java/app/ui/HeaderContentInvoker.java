/*
 * Holds a CurrentTimeUiState and a Modifier, and each invoke calls NoticeBanner with them, the
 * Composer, a fixed updateChangedFlags(1) mask and 0.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderContentInvoker implements Function2 {
    public final CurrentTimeUiState header;
    public final Modifier modifier;

    public HeaderContentInvoker(CurrentTimeUiState currentTimeUiState, Modifier modifier, int changed) {
        this.header = currentTimeUiState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // A Composer and a non-null Integer are needed by the casts; the Integer is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // Same call as FooterContentInvoker makes.
        NoticeBannerKt.NoticeBanner(header, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
