package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal class BiographyApiProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        val kodein = binder.kodein
        val appUrls by kodein.Instance(TT(AppUrlsToken14()))
        val kodein2 = binder.kodein
        // The base URL is read first because it becomes the argument of the client binding.
        val baseUrl = (appUrls as AppUrls).baseUrl
        // The client is bound with the base URL as its argument.
        val client by kodein2.Instance(
            TT(BiographyArgToken()),
            TT(ObjectToken17()),
            null,
            BiographyBaseUrlArg(baseUrl)
        )
        // A client bound under another type fails this cast with ClassCastException.
        return (client as Retrofit).b(BiographyApi::class.java)
    }
}
