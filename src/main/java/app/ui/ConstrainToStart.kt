package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToStart (val startRef: ConstrainedLayoutReference,val parentRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
   /**
    * Links the edges of constraintScope to startRef, to its parent and to parentRef.
    * No link has a margin.
    */
   override fun invoke(constraintScope: ConstrainScope) {
      constraintScope.height = Dimension.fillToConstraints
      constraintScope.top.linkTo(this.startRef.bottom)
      constraintScope.bottom.linkTo(constraintScope.parent.bottom)
      constraintScope.start.linkTo(this.parentRef.end)
   }
}
