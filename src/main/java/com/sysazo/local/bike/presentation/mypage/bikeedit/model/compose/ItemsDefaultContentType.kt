/*
 * A content type function that returns null for every item.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

object ItemsDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
