/*
 * Key function that ignores its argument and always returns null.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import kotlin.jvm.internal.Lambda

object FeatureCourseSpotNoKey : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
