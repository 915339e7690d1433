/*
 * Turns a per-item key function into an index-based one by looking up items[index].
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

class ItemsKeyLambda(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key(items[index])
}
