/*
 * Dispatches a call by an integer type: type 0 casts target to the address view model and starts a
 * first-page search, and any other type casts target to a Context to build a
 * LegacySpotHistoryDataSource.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address

import android.content.Context
import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ViewModelDispatchFunction(
    private val target: Any?,
    private val type: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (type) {
        0 -> (target as FenmeTiaResultAddressViewModel)
            .searchAddress()
        else -> {
            value as NoArgSimpleBindingKodein<*>
            LegacySpotHistoryDataSource(target as Context)
        }
    }
}
