/*
 * One suspending Retrofit call posts purchase details as form fields, with operation type, origin
 * and extra parameters in the query string, and returns the parsed purchase data.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.billing.PurchaseData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface PurchaseVerifyApi {

    @POST(value = "account/google/subscription/v2")
    @FormUrlEncoded
    suspend fun verifyAsync(@FieldMap body: Map<String, String>,
                            @Query("operationType") type: String,
                            @Query("from") from: String,
                            @Query("params") params: String): PurchaseData?

}
