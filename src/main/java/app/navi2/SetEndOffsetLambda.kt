package app.navi2

import app.ui.NaviOffsetHolder
import t3.p_2

class SetEndOffsetLambda(
    val holder: NaviOffsetHolder
) : (p_2) -> Unit {
    /**
     * Overwrites the holder on every call, so the most recent value wins.
     */
    override fun invoke(value: p_2) {
        holder.endOffset = value.a
    }
}
