package app.navi3

import e3.e0_2
import z3.g0_2
import z3.i0_2

internal class SemanticsBinderTwo(private val state: g0_2) : (e0_2) -> Unit {
    /**
     * The parameter shadows the property, so this.state is needed; without it the receiver would
     * be passed twice.
     */
    override fun invoke(state: e0_2) {
        i0_2.a(state, this.state)
    }
}
