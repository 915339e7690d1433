/*
 * Turns an item-to-key function into an index-to-key function over the given list.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

class FilterItemsKey(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>
) : Function1<Int, Any?> {

  @Override
  override fun invoke(index: Int): Any? {
    return key.invoke(items.get(index))
  }
}
