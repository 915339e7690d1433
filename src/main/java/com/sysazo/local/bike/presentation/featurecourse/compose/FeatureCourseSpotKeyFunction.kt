/*
 * Turns a per-spot key function into an index-based one by looking up the spot at that index in
 * items.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import kotlin.jvm.internal.Lambda

class FeatureCourseSpotKeyFunction(
    private val key: (FeatureCourseSpot) -> Any,
    private val items: List<FeatureCourseSpot>,
) : Lambda<Any>(1),
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
