/*
 * Declares Retrofit lookups on the address service: by code, by coordinate, and a paged list
 * search, all returning ContentsResponse of AddressItem.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Shared by the code lookup and both coordinate lookups, which differ only in the query key they
 * send.
 */
private const val ADDRESS_PATH = "mocha/address"

interface AddressApi {
    @GET(ADDRESS_PATH)
    fun searchAddressByCode(@Query("code") code: String,
                            @Query("add") add: String?): Single<ContentsResponse<AddressItem>>

    @GET(ADDRESS_PATH)
    fun searchAddress(@Query("coord") geoLocation: String,
                      @Query("add") add: String?): Single<ContentsResponse<AddressItem>>

    /**
     * Same request as searchAddress, but as a suspend function. It returns the body directly and
     * throws on failure instead of emitting an error from a Single.
     */
    @GET(ADDRESS_PATH)
    suspend fun searchAddressCoroutine(@Query("coord") geoLocation: String,
                                       @Query("add") add: String?): ContentsResponse<AddressItem>

    /**
     * offset and limit page through the results. The nullable filters are left out of the URL when
     * null.
     */
    @GET("mocha/address/list")
    fun searchAddressList(@Query("address") code: String?,
                          @Query("offset") offset: Int,
                          @Query("kana-row") kanaRow: String?,
                          @Query("word") word: String?,
                          @Query("postal") postal: String?,
                          @Query("limit") limit: Int,
                          @Query("add") add: String?
    ): Single<ContentsResponse<AddressItem>>
}
