package app.di2

import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.api.AddressApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.Binder2

/**
 * Address API binding — singleton.
 */
internal class AddressApiProvider : Function1<Binder2, AddressApi> {
    override fun invoke(binder: Binder2): AddressApi {
        // Resolved lazily but forced at once through value, so AppUrls exists before its base URL
        // is read.
        val clazz = ProviderFactories.createProvider(binder.kodein, TypeUtils.keyOf(AppUrlsToken10().superType))
            .provideLazy(null).value as AppUrls
        val clazz2 = ObjectToken14()

        // The base URL is read once here and passed on as a constant to the resolver that builds
        // AddressApi.
        return ((ProviderFactories.createNamedProvider(
                binder.kodein,
                TypeUtils.keyOf(StringToken11().superType),
                TypeUtils.keyOf(clazz2.superType),
                null as String?,
                ConstantStringProvider14(clazz.baseUrl)).provideLazy(null).value as DiInstanceResolver).resolve(AddressApi::class.java)) as AddressApi
    }
}
