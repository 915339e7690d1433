/*
 * Adapts a per-item content type function to the index-based form used by lazy lists, looking each
 * item up in items.
 */
package com.sysazo.local.bike.presentation.biography

import com.sysazo.local.bike.data.biography.BiographyTimelineItem

class BiographyTimelineContentTypeLambda(
    private val contentType: (BiographyTimelineItem) -> Any?,
    private val items: List<BiographyTimelineItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
