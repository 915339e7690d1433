package com.sysazo.local.bike.usecase

import android.content.Context
import app.util8.toCoord
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.infra.AddressRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * 住所の取得
 */
class AddressUseCase(
    private val context: Context,
    private val repository: AddressRepository,
) {

    /**
     * 緯度経度から住所を取得する。Each address found carries the coordinate it was asked for.
     * Like the other use cases, requests run on the IO scheduler and answer on the main thread.
     */
    fun getAddress(geoLocation: NTGeoLocation): Observable<ContentsResponse<AddressItem>> {
        return repository.getAddress(geoLocation).map { attachCoordinates(geoLocation, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null for an invalid coordinate, a failed request or no address.
     */
    suspend fun getAddressCoroutine(geoLocation: NTGeoLocation): AddressItem? =
        repository.getAddressCoroutine(geoLocation)

    /**
     * 住所コードから住所を取得する
     */
    fun getAddress(code: String): Observable<ContentsResponse<AddressItem>> =
        repository.getAddress(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAddressListByCode(code: String, offset: Int, limit: Int): Observable<ContentsResponse<AddressItem>> =
        repository.getAddressListByCode(code, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAddressListByPostalCode(addressCode: String, offset: Int, limit: Int): Observable<ContentsResponse<AddressItem>> =
        repository.getAddressListByPostalCode(addressCode, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAddressListByWord(word: String, offset: Int, limit: Int): Observable<ContentsResponse<AddressItem>> =
        repository.getAddressListByWord(word, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 都道府県一覧。Read from the app's asset PREFECTURE_FILE, a JSON array of the fields of
     * Prefecture.
     */
    fun prefectures(): List<Prefecture> {
        val json = context.assets.open(PREFECTURE_FILE).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return List(array.length()) { index ->
            array.getJSONObject(index).run {
                Prefecture(
                    syllable = getString("syllable"),
                    name = getString("name"),
                    kana = getString("kana"),
                    roman = getString("roman"),
                    code = getString("code"),
                    regionNum = getInt("regionNum"),
                    regionName = getString("regionName"),
                )
            }
        }
    }

    companion object {
        private const val PREFECTURE_FILE = "prefecture.json"

        /**
         * The address found for a coordinate is given that coordinate, so a spot made from it
         * stands where it was asked for.
         */
        @JvmStatic
        fun attachCoordinates(
            location: NTGeoLocation,
            response: ContentsResponse<AddressItem>,
        ): ContentsResponse<AddressItem> =
            response.copy(items = response.items.map { it.copy(coord = location.toCoord()) })
    }
}
