/*
 * Key function that returns null for every item it is given.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

object FilterItemsDefaultKey : Function1<Any?, Any?> {
  @Override
  override fun invoke(item: Any?): Any? {
    return null
  }
}
