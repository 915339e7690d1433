/*
 * Turns a per-item content type function into an index-based one by looking up items[index]. An
 * out-of-range index throws.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

class ItemsContentTypeLambda(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
