/*
 * Turns a per-spot content-type function into an index-based one by looking up the spot at that
 * index in items.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import kotlin.jvm.internal.Lambda

class FeatureCourseSpotContentTypeFunction(
    private val contentType: (FeatureCourseSpot) -> Any?,
    private val items: List<FeatureCourseSpot>,
) : Lambda<Any?>(1),
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
