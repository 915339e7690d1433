/*
 * Fetches one feature course's detail through safeCall and returns it as a Result holding a
 * FeatureCourseDetail.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import com.sysazo.local.bike.infra.net.response.safeCall

class FeatureCourseRepository(
    private val featureCourseApi: FeatureCourseApi
) {
    suspend fun getFeatureCourseDetail(courseId: String): Result<FeatureCourseDetail> {
        return safeCall { featureCourseApi.getFeatureCourseDetail(courseId) }
            .map { it.toDomain() }
    }
}
