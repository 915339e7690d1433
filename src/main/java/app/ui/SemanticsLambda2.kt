package app.ui

import e3.SemanticsPropertyReceiver
import z3.SemanticsApplier
import z3.SemanticsState

class SemanticsLambda(val semanticsOptions: SemanticsState) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // All semantics come from the SemanticsState given at construction.
        SemanticsApplier.applyTo(semanticsReceiver, this.semanticsOptions)
    }
}
