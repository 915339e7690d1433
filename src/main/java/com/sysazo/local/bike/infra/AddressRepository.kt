/*
 * Wraps AddressApi address lookups: reverse lookup from a coordinate, lookup by address code, and
 * paged list searches by code, postal code or free word. Every request sends the same match-level
 * parameter from addParam. The Rx methods turn the API result into an Observable. The coroutine
 * variant runs on the IO dispatcher and reduces the response to its first item.
 */
package com.sysazo.local.bike.infra

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.infra.net.api.AddressApi
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 住所の取得
 */
class AddressRepository(
    private val addressApi: AddressApi
) {
    /**
     * Supplies the fixed minimum match level that is sent with every query.
     */
    private fun addParam(): String {
        val minMatchLevel = "exact_coord"
        return minMatchLevel
    }

    /**
     * 緯度経度を使って住所を取得する
     */
    fun getAddress(geoLocation: NTGeoLocation): Observable<ContentsResponse<AddressItem>> {
        return when {
            // Coordinates are sent as "latitude,longitude" in NTGeoLocation's milli-second units.
            // A missing value, or Int.MAX_VALUE on either axis, returns an
            // IllegalArgumentException as an Observable error without calling the API.
            geoLocation.existValue() && geoLocation.latitudeMillSec != Int.MAX_VALUE && geoLocation.longitudeMillSec != Int.MAX_VALUE -> {
                addressApi.searchAddress(
                    "${geoLocation.latitudeMillSec},${geoLocation.longitudeMillSec}",
                    addParam()
                ).toObservable()
            }

            else -> {
                Observable.error(
                    IllegalArgumentException("invalid coord: ${geoLocation.latitudeMillSec},${geoLocation.longitudeMillSec}")
                )
            }
        }
    }

    suspend fun getAddressCoroutine(geoLocation: NTGeoLocation): AddressItem? {
        return withContext(Dispatchers.IO) {
            return@withContext when {
                geoLocation.existValue() && geoLocation.latitudeMillSec != Int.MAX_VALUE && geoLocation.longitudeMillSec != Int.MAX_VALUE -> {
                    // Any exception from the call becomes null, and so does an empty item list, so
                    // failure and no match both yield null.
                    kotlin.runCatching {
                        addressApi.searchAddressCoroutine(
                            "${geoLocation.latitudeMillSec},${geoLocation.longitudeMillSec}",
                            addParam()
                        ).items.firstOrNull()
                    }.getOrNull()
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * 住所コードを使って位置情報を取得する
     */
    fun getAddress(code: String)
            : Observable<ContentsResponse<AddressItem>> {
        return addressApi.searchAddressByCode(code, addParam())
            .toObservable()
    }

    /**
     * 住所コードを使って位置情報一覧を取得する
     */
    fun getAddressListByCode(code: String, offset: Int, limit: Int)
            : Observable<ContentsResponse<AddressItem>> {
        // Pages the code search with offset and limit, passing empty strings in the three other
        // filter slots.
        return addressApi.searchAddressList(
            code,
            offset,
            "",
            "",
            "",
            limit,
            addParam()
        ).toObservable()
    }

    /**
     * 郵便番号を使って位置情報一覧を取得する
     */
    fun getAddressListByPostalCode(postalCode: String, offset: Int, limit: Int)
            : Observable<ContentsResponse<AddressItem>> {
        // Only the postal-code filter slot is set; the code and the other two filters are null.
        return addressApi.searchAddressList(
            null,
            offset,
            null,
            null,
            postalCode,
            limit,
            addParam()
        ).toObservable()
    }

    /**
     * 文字列を使って位置情報一覧を取得する
     */
    fun getAddressListByWord(word: String, offset: Int, limit: Int)
            : Observable<ContentsResponse<AddressItem>> {
        // Only the word filter slot is set, in the fourth position, and the others are null.
        return addressApi.searchAddressList(
            null,
            offset,
            null,
            word,
            null,
            limit,
            addParam()
        ).toObservable()
    }
}
