/*
 * Semantics block that attaches a ConstraintLayout DesignInfoProvider to the semantics of a
 * composable.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Keeps the provider for the object's lifetime, so every invocation sets the same one.
 */
class SemanticsLambda(val semanticsOptions: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // All semantics come from the DesignInfoProvider given at construction.
        semanticsReceiver.designInfoProvider = this.semanticsOptions
    }
}
