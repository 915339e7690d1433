package app.navi3

class ClearSemanticsBlock(
    private val semanticsState: z3.g0_2,
) : e3.e0_2.() -> Unit {
    /**
     * This is identical to SemanticsBlock and passes semanticsState straight to receiver.
     */
    override fun invoke(receiver: e3.e0_2) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
