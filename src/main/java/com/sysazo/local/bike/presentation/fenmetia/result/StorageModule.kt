/*
 * Mode 0 passes a Throwable to FenmeTiaResultViewModel.ignoreEstimatePoiTypeError. Any other mode
 * treats value as a Kodein no-arg binding context and returns a StorageRepository built on the
 * StorageApi resolved from it.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import com.sysazo.local.bike.infra.StorageRepository
import com.sysazo.local.bike.infra.net.api.StorageApi
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class StorageModule(
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.ignoreEstimatePoiTypeError(value as Throwable)

        else -> {
            // シングルトンのスコープから API を解決してリポジトリを生成
            val scope = value as NoArgSimpleBindingKodein<*>
            // The anonymous TypeReference subclass keeps StorageApi as the lookup type in the
            // singleton scope.
            val api = scope.dkodein.Instance(
                TT(object : TypeReference<StorageApi>() {}),
                null
            ) as StorageApi
            // Each such call builds a new repository around the resolved API.
            StorageRepository(api)
        }
    }
}
