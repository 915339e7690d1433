package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.infra.net.api.GroupDriveApi
import app.di2.ApiModule
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowMapServiceProvider(
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 hands the throwable to ignoreAddViaError; a non-Throwable value fails the
            // cast.
            0 -> ShowMapViewModel.ignoreAddViaError(value as Throwable)

            // The Retrofit factory bound under the "group_drive" tag takes the group-drive base URL.
            1 -> ApiModule.api((value as NoArgSimpleBindingKodein<*>).dkodein, GroupDriveApi::class.java, "group_drive") {
                it.groupDriveBaseUrl
            }

            else -> run {
                // Any kind other than 0 or 1 reads the GuidePoint's subRouteIndex.
                val value = value as GuidePoint
                value.subRouteIndex
            }
        }
    }
}
