package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.infra.AddressRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 住所の取得。As the app's other use cases do, each request runs on the IO scheduler and its result
 * is delivered on the main thread.
 */
class AddressUseCase(
    private val repository: AddressRepository
) {
    /** 緯度経度から住所を取得する */
    fun getAddress(geoLocation: NTGeoLocation): Observable<ContentsResponse<AddressItem>> =
        repository.getAddress(geoLocation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** 緯度経度から住所を取得する; null when there is none. */
    suspend fun getAddressCoroutine(geoLocation: NTGeoLocation): AddressItem? =
        repository.getAddressCoroutine(geoLocation)

    /** 住所コード配下の住所一覧 */
    fun getAddressListByCode(code: String, offset: Int, limit: Int): Observable<ContentsResponse<AddressItem>> =
        repository.getAddressListByCode(code, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** フリーワードでの住所検索 */
    fun getAddressListByWord(word: String, offset: Int, limit: Int): Observable<ContentsResponse<AddressItem>> =
        repository.getAddressListByWord(word, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
