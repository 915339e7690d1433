package app.navi3

/** Writes [tag] into the semantics of the receiver. */
class SemanticsLambda(
    val tag: z3.g0_2
) : (e3.e0_2) -> Unit {

    override fun invoke(receiver: e3.e0_2) {
        // Every call writes the same tag that was fixed at construction.
        z3.i0_2.a(receiver, tag)
    }
}
