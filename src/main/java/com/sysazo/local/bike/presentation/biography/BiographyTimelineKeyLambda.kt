/*
 * Turns a per-item key function into an index-based one by applying it to the item at that index
 * in items.
 */
package com.sysazo.local.bike.presentation.biography

import com.sysazo.local.bike.data.biography.BiographyTimelineItem

class BiographyTimelineKeyLambda(
    private val key: (BiographyTimelineItem) -> Any,
    private val items: List<BiographyTimelineItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
