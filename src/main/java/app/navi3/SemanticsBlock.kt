package app.navi3

class SemanticsBlock(
    private val semanticsState: z3.g0_2,
) : e3.e0_2.() -> Unit {
    /**
     * This is the same call as ClearSemanticsBlock and passes semanticsState to receiver.
     */
    override fun invoke(receiver: e3.e0_2) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
