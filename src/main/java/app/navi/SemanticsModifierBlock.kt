package app.navi

/**
 * Holds semanticsState so the call can run later, once a receiver is passed.
 */
class SemanticsModifierBlock(
    private val semanticsState: z3.g0_2
) : (e3.e0_2) -> Unit {
    override fun invoke(receiver: e3.e0_2) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
