/*
 * Maps an index to its item's non-null key through the key function.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

private class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
