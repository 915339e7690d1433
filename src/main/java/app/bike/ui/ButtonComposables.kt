package app.bike.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ButtonComposables {
    // Empty button content; only skips its group when nothing changed.
    val emptyContentPrimary = composableLambdaInstance(-1745832470, false) {
            _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Same skip rule as the primary lambda, under its own key so each keeps a separate group.
     */
    val emptyContentSecondary = composableLambdaInstance(1241175152, false) {
            _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
