/*
 * Declares timeline search, create, update and delete calls for biography entries. All are suspend
 * calls returning Retrofit Response, so callers inspect the status instead of catching HTTP
 * exceptions. Every field for create, update and delete travels as a query parameter. The
 * WithImage variants send the same parameters plus a raw binary body.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.biography.BiographyTimelineMutationResponse
import com.sysazo.local.bike.data.biography.BiographyTimelineSearchResponse
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface BiographyApi {
    /**
     * bikeId defaults to null, and Retrofit leaves null query values out of the URL.
     */
    @GET("timeline/search")
    suspend fun searchTimeline(
        @Query("dataType") dataType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("bikeId") bikeId: Int? = null
    ): Response<BiographyTimelineSearchResponse>

    /**
     * A POST with no body. The optional distance, fee and appliId are dropped from the URL when
     * null.
     */
    @POST("timeline/post")
    suspend fun registerTimeline(
        @Query("bikeId") bikeId: String,
        @Query("dataType") dataType: String,
        @Query("titleName") titleName: String,
        @Query("biographyDate") biographyDate: String,
        @Query("textMemo") textMemo: String,
        @Query("distance") distance: String? = null,
        @Query("fee") fee: String? = null,
        @Query("appliId") appliId: String? = null
    ): Response<BiographyTimelineMutationResponse>

    /**
     * Same endpoint and query parameters as registerTimeline. It also sends body as the request
     * payload with an octet-stream Content-Type header.
     */
    @Headers("Content-Type:application/octet-stream")
    @POST("timeline/post")
    suspend fun registerTimelineWithImage(
        @Query("bikeId") bikeId: String,
        @Query("dataType") dataType: String,
        @Query("titleName") titleName: String,
        @Query("biographyDate") biographyDate: String,
        @Query("textMemo") textMemo: String,
        @Query("distance") distance: String? = null,
        @Query("fee") fee: String? = null,
        @Query("appliId") appliId: String? = null,
        @Body body: RequestBody
    ): Response<BiographyTimelineMutationResponse>

    /**
     * Identifies the entry by bikeId and biographyId. imageId, imageName and the other nullable
     * values are optional and are omitted when null.
     */
    @POST("timeline/update")
    suspend fun updateTimeline(
        @Query("bikeId") bikeId: String,
        @Query("biographyId") biographyId: String,
        @Query("dataType") dataType: String,
        @Query("titleName") titleName: String,
        @Query("biographyDate") biographyDate: String,
        @Query("textMemo") textMemo: String,
        @Query("distance") distance: String? = null,
        @Query("fee") fee: String? = null,
        @Query("imageId") imageId: String? = null,
        @Query("imageName") imageName: String? = null,
        @Query("appliId") appliId: String? = null
    ): Response<BiographyTimelineMutationResponse>

    /**
     * Form of updateTimeline that carries a body, with identical query parameters and the
     * octet-stream header.
     */
    @Headers("Content-Type:application/octet-stream")
    @POST("timeline/update")
    suspend fun updateTimelineWithImage(
        @Query("bikeId") bikeId: String,
        @Query("biographyId") biographyId: String,
        @Query("dataType") dataType: String,
        @Query("titleName") titleName: String,
        @Query("biographyDate") biographyDate: String,
        @Query("textMemo") textMemo: String,
        @Query("distance") distance: String? = null,
        @Query("fee") fee: String? = null,
        @Query("imageId") imageId: String? = null,
        @Query("imageName") imageName: String? = null,
        @Query("appliId") appliId: String? = null,
        @Body body: RequestBody
    ): Response<BiographyTimelineMutationResponse>

    /**
     * Deletion is also a POST that carries only query parameters. The nullable image values and
     * appliId are omitted when null.
     */
    @POST("timeline/delete")
    suspend fun deleteTimeline(
        @Query("bikeId") bikeId: String,
        @Query("biographyId") biographyId: String,
        @Query("dataType") dataType: String,
        @Query("imageId") imageId: String? = null,
        @Query("imageName") imageName: String? = null,
        @Query("appliId") appliId: String? = null
    ): Response<BiographyTimelineMutationResponse>
}
