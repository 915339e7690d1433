package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.biography.BiographyTimelineMutationResponse
import com.sysazo.local.bike.data.biography.BiographyTimelineSearchResponse
import mz.z_2
import okhttp3.RequestBody
import pz.a_2
import pz.f_2
import pz.k_2
import pz.o_2
import pz.t_2

interface BiographyApi {
    /**
     * Here bikeId is an optional Int; the other calls take it as a required String.
     */
    @f_2("timeline/search")
    suspend fun searchTimeline(
        @t_2("dataType") dataType: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("bikeId") bikeId: Int? = null
    ): z_2<BiographyTimelineSearchResponse>

    /**
     * Every field goes as a query value, including the memo text. The nullable ones default to
     * null.
     */
    @o_2("timeline/post")
    suspend fun registerTimeline(
        @t_2("bikeId") bikeId: String,
        @t_2("dataType") dataType: String,
        @t_2("titleName") titleName: String,
        @t_2("biographyDate") biographyDate: String,
        @t_2("textMemo") textMemo: String,
        @t_2("distance") distance: String? = null,
        @t_2("fee") fee: String? = null,
        @t_2("appliId") appliId: String? = null
    ): z_2<BiographyTimelineMutationResponse>

    /**
     * Same path as registerTimeline, with the image as a raw octet-stream body next to the same
     * query values.
     */
    @k_2("Content-Type:application/octet-stream")
    @o_2("timeline/post")
    suspend fun registerTimelineWithImage(
        @t_2("bikeId") bikeId: String,
        @t_2("dataType") dataType: String,
        @t_2("titleName") titleName: String,
        @t_2("biographyDate") biographyDate: String,
        @t_2("textMemo") textMemo: String,
        @t_2("distance") distance: String? = null,
        @t_2("fee") fee: String? = null,
        @t_2("appliId") appliId: String? = null,
        @a_2 body: RequestBody
    ): z_2<BiographyTimelineMutationResponse>

    /**
     * biographyId selects the entry to change. imageId and imageName may refer to an image already
     * stored, since no body is sent.
     */
    @o_2("timeline/update")
    suspend fun updateTimeline(
        @t_2("bikeId") bikeId: String,
        @t_2("biographyId") biographyId: String,
        @t_2("dataType") dataType: String,
        @t_2("titleName") titleName: String,
        @t_2("biographyDate") biographyDate: String,
        @t_2("textMemo") textMemo: String,
        @t_2("distance") distance: String? = null,
        @t_2("fee") fee: String? = null,
        @t_2("imageId") imageId: String? = null,
        @t_2("imageName") imageName: String? = null,
        @t_2("appliId") appliId: String? = null
    ): z_2<BiographyTimelineMutationResponse>

    /**
     * Same path as updateTimeline, adding a raw octet-stream image body.
     */
    @k_2("Content-Type:application/octet-stream")
    @o_2("timeline/update")
    suspend fun updateTimelineWithImage(
        @t_2("bikeId") bikeId: String,
        @t_2("biographyId") biographyId: String,
        @t_2("dataType") dataType: String,
        @t_2("titleName") titleName: String,
        @t_2("biographyDate") biographyDate: String,
        @t_2("textMemo") textMemo: String,
        @t_2("distance") distance: String? = null,
        @t_2("fee") fee: String? = null,
        @t_2("imageId") imageId: String? = null,
        @t_2("imageName") imageName: String? = null,
        @t_2("appliId") appliId: String? = null,
        @a_2 body: RequestBody
    ): z_2<BiographyTimelineMutationResponse>

    /**
     * The entry is identified by bikeId, biographyId and dataType; the image fields are optional.
     */
    @o_2("timeline/delete")
    suspend fun deleteTimeline(
        @t_2("bikeId") bikeId: String,
        @t_2("biographyId") biographyId: String,
        @t_2("dataType") dataType: String,
        @t_2("imageId") imageId: String? = null,
        @t_2("imageName") imageName: String? = null,
        @t_2("appliId") appliId: String? = null
    ): z_2<BiographyTimelineMutationResponse>
}
