/*
 * Wraps a selection callback and one item as a no-argument click handler.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

class FilterItemClick(
  private val onItemSelected: (String?) -> Unit,
  private val item: String
) : Function0<Unit> {

  override fun invoke() {
    onItemSelected(item)
  }
}
