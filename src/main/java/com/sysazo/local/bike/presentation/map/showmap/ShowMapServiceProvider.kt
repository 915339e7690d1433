package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.infra.net.api.GroupDriveApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.guidepoint.GuidePoint
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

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
                val binding = value as NoArgSimpleBindingKodein<*>
                // AppUrls is resolved first because its groupDriveBaseUrl is the argument of the
                // Retrofit factory bound under the "group_drive" tag.
                val appUrls: AppUrls by binding.kodein.instance()
                val retrofit: Retrofit by binding.kodein.instance(tag = "group_drive", arg = appUrls.groupDriveBaseUrl)
                retrofit.create(GroupDriveApi::class.java)
            }

            else -> run {
                // Any kind other than 0 or 1 reads the GuidePoint's subRouteIndex.
                val value = value as GuidePoint
                value.subRouteIndex
            }
        }
    }
}
