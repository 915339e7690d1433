package app.di2

import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import app.net.DiInstanceResolver
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.SingletonBinder
import org.kodein.di.Kodein

/**
 * Builds DriveLogApi through the resolver that is bound under the AppUrls base URL.
 */
class DriveLogApiProvider : Function1<SingletonBinder, DriveLogApi> {
    override fun invoke(binder: SingletonBinder): DriveLogApi {
        val kodein: Kodein = binder.kodein
        val tMap = TypeUtils.typeKey(AppUrlsToken().superType)
        val tProvider = ProviderFactories.createProvider(kodein, tMap)
        val tUrls = tProvider.get(null)
        val tKodein: Kodein = binder.kodein
        // This must be read first, because it becomes the constant argument of the named provider.
        val tUrl: String = (tUrls.value as AppUrls).baseUrl

        // The HTTP client factory is resolved with the base URL as its argument
        val tProvider2 = ProviderFactories.createNamedProvider(
            tKodein, TypeUtils.typeKey(
                StringToken().superType
            ), TypeUtils.typeKey(ObjectToken().superType), null,
            ConstantStringProvider(tUrl)
        )
        // A binding of any other type throws at this cast.
        return (tProvider2.get(null).value as DiInstanceResolver)
            .create(DriveLogApi::class.java) as DriveLogApi
    }
}
