package app.navi3

/** Writes [tag] into the semantics of the receiver. */
class SemanticsLambda(
    val tag: z3.g0_2
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Every call writes the same tag that was fixed at construction.
        z3.i0_2.a(receiver, tag)
    }
}
