package com.sysazo.local.bike.presentation.map.showmap

import di.binding.Binder2
import com.sysazo.local.bike.infra.net.api.GroupDriveApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import notification.ApiEndpoints
import app.guidepoint.GuidePoint
import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import remote.DiInstanceResolver

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowMapServiceProvider(
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 hands the throwable to ignoreAddViaError; a non-Throwable value fails the
            // cast.
            0 -> ShowMapViewModel.ignoreAddViaError(value as Throwable)

            1 -> run {
                val value = value as Binder2
                // AppUrls is resolved first because its groupDriveBaseUrl becomes the constant
                // bound under the "group_drive" tag for the second lookup.
                val provider0 = ProviderFactories.createProvider(value.kodein, TypeUtils.typeOf(ApiEndpoints.AppUrlsToken13().superType))
                val baseUrl0 = (provider0.provide(null).value as AppUrls).groupDriveBaseUrl
                val provider1 = ProviderFactories.createNamedProvider(
                    value.kodein,
                    TypeUtils.typeOf(ApiEndpoints.StringToken7().superType),
                    TypeUtils.typeOf(ApiEndpoints.ObjectToken10().superType),
                    "group_drive",
                    ApiEndpoints.ConstantStringProvider10(baseUrl0),
                )
                (provider1.provide(null).value as DiInstanceResolver).getInstance(GroupDriveApi::class.java)
            }

            else -> run {
                // Any kind other than 0 or 1 reads the GuidePoint's subRouteIndex.
                val value = value as GuidePoint
                value.subRouteIndex
            }
        }
    }
}
