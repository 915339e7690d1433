/*
 * Iterates a ViewGroup's children by index; remove deletes the last returned child and steps back
 * so none is skipped.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val viewGroup: ViewGroup) : MutableIterator<View> {
  var index: Int = 0
  override fun hasNext(): Boolean = index < viewGroup.childCount
  override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
  override fun remove() = viewGroup.removeViewAt(--index)
}
