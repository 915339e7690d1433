package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem
import pz.f_2
import pz.t_2
import yw.u_2

/**
 * Shared by the three single-address calls below. They differ only in whether a code or a
 * coordinate is sent.
 */
private const val ADDRESS_PATH = "mocha/address"

interface AddressApi {
    @f_2(ADDRESS_PATH)
    fun searchAddressByCode(@t_2("code") code: String,
                            @t_2("add") add: String?): u_2<ContentsResponse<AddressItem>>

    @f_2(ADDRESS_PATH)
    fun searchAddress(@t_2("coord") geoLocation: String,
                      @t_2("add") add: String?): u_2<ContentsResponse<AddressItem>>

    /**
     * Same request as searchAddress, but suspends and returns the response body itself.
     */
    @f_2(ADDRESS_PATH)
    suspend fun searchAddressCoroutine(@t_2("coord") geoLocation: String,
                                       @t_2("add") add: String?): ContentsResponse<AddressItem>

    /**
     * A different path from ADDRESS_PATH. The parameter named code is sent under "address", and
     * offset and limit are always sent.
     */
    @f_2("mocha/address/list")
    fun searchAddressList(@t_2("address") code: String?,
                          @t_2("offset") offset: Int,
                          @t_2("kana-row") kanaRow: String?,
                          @t_2("word") word: String?,
                          @t_2("postal") postal: String?,
                          @t_2("limit") limit: Int,
                          @t_2("add") add: String?
    ): u_2<ContentsResponse<AddressItem>>
}
