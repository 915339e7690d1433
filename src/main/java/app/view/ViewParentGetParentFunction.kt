/*
 * Function object mapping a ViewParent to its own parent, with one shared instance provided.
 */
package app.view

import android.view.ViewParent

class ViewParentGetParentFunction : (ViewParent) -> ViewParent? {
  override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
  companion object {
    val parentGetter = ViewParentGetParentFunction()
  }
}
