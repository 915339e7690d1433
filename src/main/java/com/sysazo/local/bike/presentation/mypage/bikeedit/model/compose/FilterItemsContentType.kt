/*
 * Turns an item-based contentType function into an index-based one by reading items[index].
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

class FilterItemsContentType(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>
) : Function1<Int, Any?> {

  @Override
  override fun invoke(index: Int): Any? {
    return contentType.invoke(items.get(index))
  }
}
