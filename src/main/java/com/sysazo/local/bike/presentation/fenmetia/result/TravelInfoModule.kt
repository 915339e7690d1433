package com.sysazo.local.bike.presentation.fenmetia.result

import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import inject.TypeCapture
import inject.TypeTokens
import injectbinding.SingletonBindingScope

/**
 * No state besides mode; mode 0 requires value to be a Throwable, any other mode a
 * SingletonBindingScope.
 */
internal class TravelInfoModule(
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.ignoreAddViaError(value as Throwable)

        else -> {
            // シングルトンのスコープから API とデータベースを解決してリポジトリを生成
            val scope = value as SingletonBindingScope
            // The API and database come from the same singleton scope; each anonymous TypeCapture
            // subclass keeps its generic type for the token lookup.
            val api = scope.direct.instance(
                TypeTokens.tokenOf(object : TypeCapture<TravelInfoApi>() {}.superType),
                null
            ) as TravelInfoApi
            val database = scope.direct.instance(
                TypeTokens.tokenOf(object : TypeCapture<CheckInRallyDatabase>() {}.superType),
                null
            ) as CheckInRallyDatabase
            TravelInfoRepository(api, database)
        }
    }
}
