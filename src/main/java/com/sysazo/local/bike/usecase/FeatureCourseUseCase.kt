/*
 * Looks up one feature course's detail through FeatureCourseRepository, returning its Result
 * unchanged. The course id is forwarded without validation.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.sysazo.local.bike.infra.FeatureCourseRepository

class FeatureCourseUseCase(
    private val featureCourseRepository: FeatureCourseRepository
) {
    
    suspend fun getFeatureCourseDetail(courseId: String): Result<FeatureCourseDetail> = 
        featureCourseRepository.getFeatureCourseDetail(courseId)
}
