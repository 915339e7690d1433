package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * The API module: BindingsModule binds every Retrofit API of the app, each made by its provider from
 * the AppUrls base URL and the Retrofit that NetModule's factory builds for that URL. The nested
 * classes are the keys and base-URL arguments those providers look the two up with.
 */
object ApiModule {

    @JvmField
    val apiModule = Kodein.Module(name = "ApiModule", init = BindingsModule())

    /**
     * The [service] API, made by the Retrofit that NetModule's factory binding builds for [url] of
     * the AppUrls (the base URL unless a provider says otherwise), under the factory's [tag] (none,
     * or "S3"). AppUrls is resolved first, because its URL is the factory's argument.
     */
    @JvmStatic
    fun <T> api(kodein: DKodein, service: Class<T>, tag: Any? = null, url: (AppUrls) -> String = { it.baseUrl }): T {
        val appUrls = kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null)
        val retrofit = kodein.Instance(TT(object : TypeReference<String>() {}), TT(object : TypeReference<Retrofit>() {}), tag, url(appUrls))
        return retrofit.create(service)
    }

    /** A base URL handed to the Retrofit factory binding as its argument. */
    open class UrlArg(private val url: String) : () -> String {
        override fun invoke(): String = url
    }

    class CategoryUrlsType : TypeReference<AppUrls>()
    class CategoryUrlArgType : TypeReference<String>()
    class CategoryClientType : TypeReference<Retrofit>()
    class CategoryUrlArg(url: String) : UrlArg(url)

    class CommonLogUrlsType : TypeReference<AppUrls>()
    class CommonLogUrlArgType : TypeReference<String>()
    class CommonLogClientType : TypeReference<Retrofit>()
    class CommonLogUrlArg(url: String) : UrlArg(url)

    class GasPriceUrlsType : TypeReference<AppUrls>()
    class GasPriceUrlArgType : TypeReference<String>()
    class GasPriceClientType : TypeReference<Retrofit>()
    class GasPriceUrlArg(url: String) : UrlArg(url)

    class AutocompleteAppUrlsTypeRef : TypeReference<AppUrls>()
    class AutocompleteArgTypeRef : TypeReference<String>()
    class AutocompleteInstanceTypeRef : TypeReference<Retrofit>()
    class AutocompleteBaseUrlArg(url: String) : UrlArg(url)

    class MyRouteS3AppUrlsTypeRef : TypeReference<AppUrls>()
    class MyRouteS3ArgTypeRef : TypeReference<String>()
    class MyRouteS3InstanceTypeRef : TypeReference<Retrofit>()
    class MyRouteS3BaseUrlArg(url: String) : UrlArg(url)

    class AppUrlsReference : TypeReference<AppUrls>()
    class BaseUrlReference : TypeReference<String>()
    class ApiFactoryReference : TypeReference<Retrofit>()
    class BaseUrlArgument(url: String) : UrlArg(url)

    class FeatureCourseAppUrlsToken : TypeReference<AppUrls>()
    class FeatureCourseUrlArgToken : TypeReference<String>()
    class FeatureCourseRetrofitToken : TypeReference<Retrofit>()
    class FeatureCourseBaseUrl(url: String) : UrlArg(url)

    class TouringRoadAppUrlsToken : TypeReference<AppUrls>()
    class TouringRoadUrlArgToken : TypeReference<String>()
    class TouringRoadRetrofitToken : TypeReference<Retrofit>()
    class TouringRoadBaseUrl(url: String) : UrlArg(url)
}
