package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.featurecourse.FeatureCourseDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 特集コース関連API.
 */
interface FeatureCourseApi {
    /** コースID指定して特集コース詳細情報API取得. */
    @GET("touring/course/get")
    suspend fun getFeatureCourseDetail(
        @Query("courseId") courseId: String
    ): Response<FeatureCourseDetailResponse>
}
