package app.di2

import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.api.SpotApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.Binder2

/**
 * SpotApi binding — singleton.
 */
internal class SpotApiProvider : Function1<Binder2, SpotApi> {
    override fun invoke(binder: Binder2): SpotApi {
        // Resolved lazily but forced at once through value, so AppUrls exists before its base URL
        // is read.
        val clazz = ProviderFactories.createProvider(binder.kodein, TypeUtils.keyOf(AppUrlsToken17().superType))
            .provideLazy(null).value as AppUrls
        val clazz2 = ObjectToken21()

        // The base URL is read once here and passed on as a constant to the resolver that builds
        // SpotApi.
        return ((ProviderFactories.createNamedProvider(
                binder.kodein,
                TypeUtils.keyOf(StringToken18().superType),
                TypeUtils.keyOf(clazz2.superType),
                null as String?,
                ConstantStringProvider21(clazz.baseUrl)).provideLazy(null).value as DiInstanceResolver).resolve(SpotApi::class.java)) as SpotApi
    }
}
