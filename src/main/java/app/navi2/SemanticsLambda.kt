package app.navi2

import e3.e0_2
import z3.g0_2
import z3.i0_2

class SemanticsLambda(val state: g0_2) : (e0_2) -> Unit {
    override fun invoke(receiver: e0_2) {
        // The same stored state is passed with every receiver.
        i0_2.a(receiver, state)
    }
}
