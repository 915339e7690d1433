package app.navi3

import e3.e0_2
import z3.g0_2
import z3.i0_2

/**
 * Forwards the receiver and the captured state to i0_2.a on every call.
 */
internal class SemanticsBinder(private val state: g0_2) : (e0_2) -> Unit {
    override fun invoke(receiver: e0_2) {
        i0_2.a(receiver, state)
    }
}
