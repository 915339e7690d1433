package com.sysazo.local.bike.presentation.fenmetia.result

import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * No state besides mode; mode 0 requires value to be a Throwable, any other mode a
 * NoArgSimpleBindingKodein.
 */
internal class TravelInfoModule(
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.ignoreAddViaError(value as Throwable)

        else -> {
            // シングルトンのスコープから API とデータベースを解決してリポジトリを生成
            val scope = value as NoArgSimpleBindingKodein<*>
            // The API and database come from the same singleton scope; each anonymous TypeReference
            // subclass keeps its generic type for the token lookup.
            val api = scope.dkodein.Instance(
                TT(object : TypeReference<TravelInfoApi>() {}),
                null
            ) as TravelInfoApi
            val database = scope.dkodein.Instance(
                TT(object : TypeReference<CheckInRallyDatabase>() {}),
                null
            ) as CheckInRallyDatabase
            TravelInfoRepository(api, database)
        }
    }
}
