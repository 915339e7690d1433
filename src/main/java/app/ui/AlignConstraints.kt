package app.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * In ConstraintLayout: center the widget vertically in the parent and align
 * its start to the parent's start.
 */
object AlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(destination: ConstrainScope) {
        val parent = destination.parent
        // Linking top and bottom centres the widget vertically. With only a start link, it is
        // aligned to the parent's start.
        destination.top.linkTo(parent.top)
        destination.bottom.linkTo(parent.bottom)
        destination.start.linkTo(parent.start)
    }
}
