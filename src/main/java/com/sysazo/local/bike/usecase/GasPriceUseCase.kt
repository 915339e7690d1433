/*
 * Acts as a thin facade over GasPriceRepository for the gas-price map. Each filter has a property
 * whose getter calls the repository on every access, paired with a save method that writes
 * through, so reads are never cached here. Raw map data and average-price requests are also passed
 * straight through.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.gasprice.GasPriceItem
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.infra.GasPriceRepository
import okhttp3.ResponseBody

class GasPriceUseCase(private val repository: GasPriceRepository) {

    /**
     * 燃料価格フィルターを取得する
     */
    val fuelPriceFilterType: GasPriceMapFuelPriceFilterType
        get() = repository.getFuelPriceFilterType()

    /**
     * 燃料価格フィルターを保存する
     */
    fun saveFuelPriceFilterType(type: GasPriceMapFuelPriceFilterType) {
        // Nothing is cached here; the next fuelPriceFilterType read asks the repository again.
        repository.saveFuelPriceFilterType(type)
    }

    /**
     * ガソリンスタンド情報フィルター（24時間営業のガソリンスタンドのみ）を取得する
     */
    val isGasStationOpen24Hour: Boolean
        get() = repository.isGasStationOpen24Hour()

    /**
     * ガソリンスタンド情報フィルター（24時間営業のガソリンスタンドのみ）を保存する
     */
    fun saveIsGasStationOpen24Hour(enable: Boolean) {
        // Pairs with isGasStationOpen24Hour, which reads back through the repository on each
        // access.
        repository.saveIsGasStationOpen24Hour(enable)
    }

    /**
     * 最終更新日フィルターを取得する
     */
    val gasPriceUpdateDateFilterType: GasPriceMapSearchPriceUpdatedDateFilterType
        get() = repository.getGasPriceUpdateDateFilterType()

    /**
     * 最終更新日フィルターを保存する
     */
    fun saveGasPriceUpdateDateFilterType(type: GasPriceMapSearchPriceUpdatedDateFilterType) {
        // Pairs with gasPriceUpdateDateFilterType, which re-reads the repository on each access.
        repository.saveGasPriceUpdateDateFilterType(type)
    }

    /**
     * 会員価格フィルターを保存する
     */
    fun saveMemberPriceFilterType(type: GasPriceMapMemberPriceFilterType) {
        // Pairs with memberPriceFilterType, whose getter re-reads the repository each time.
        repository.saveMemberPriceFilterType(type)
    }

    /**
     * 会員価格フィルターを取得する
     */
    val memberPriceFilterType: GasPriceMapMemberPriceFilterType
        get() = repository.getMemberPriceFilterType()

    /**
     * コンポーネント対応までの仮の処理
     *
     * @return ResponseBody
     */
    @Deprecated(message = "コンポーネント対応までの仮の処理")
    suspend fun getGasPriceMapData(): ResponseBody? {
        // Whoever consumes the returned ResponseBody must close it, as OkHttp requires.
        return repository.getGasPriceMapData()
    }

    /**
     * A null dateTo is passed to the repository unchanged, and a null result is returned to the
     * caller as is.
     */
    suspend fun getAverageGasPrice(address: String, dateFrom: String, dateTo: String?): GasPriceItem? =
        repository.getAverageGasPrice(address, dateFrom, dateTo)
}
