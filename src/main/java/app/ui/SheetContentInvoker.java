/*
 * Forwards a DorveRenButtonUiState and its companions to DorveRenCard on each invoke, adding the
 * Composer and a change mask built from flags, with extraFlags appended.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays DorveRenCard with the captured state, dismiss callback, modifier and SheetConfig.
 */
public final class SheetContentInvoker implements Function2 {
    public final DorveRenButtonUiState sheet;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final SheetConfig config;
    /**
     * ORed with 1 and passed through updateChangedFlags on each invoke, so 0 becomes 1.
     */
    public final int flags;
    /**
     * Passed to DorveRenCard as the last argument without change.
     */
    public final int extraFlags;

    public SheetContentInvoker(DorveRenButtonUiState dorveRenButtonUiState, Function0 onDismiss, Modifier modifier, SheetConfig sheetConfig, int flags, int extraFlags) {
        this.sheet = dorveRenButtonUiState;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.config = sheetConfig;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts need a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        DorveRenCardKt.DorveRenCard(sheet, onDismiss, modifier, config, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
