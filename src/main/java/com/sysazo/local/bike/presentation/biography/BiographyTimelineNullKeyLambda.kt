/*
 * A single shared function that returns null for any item.
 */
package com.sysazo.local.bike.presentation.biography

object BiographyTimelineNullKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
