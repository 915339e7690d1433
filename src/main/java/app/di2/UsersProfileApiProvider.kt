package app.di2

import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import app.di.bindings.n_2
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal class UsersProfileApiProvider : Function1<NoArgSimpleBindingKodein, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein): Any {
        val kodein = binder.kodein
        val appUrls = n_2.a(kodein, TT(AppUrlsToken().superType)).a(null)
        val kodein2 = binder.kodein
        // The base URL is read first because it becomes the argument of the client binding.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The client is bound with the base URL as its argument.
        val client = n_2.b(
            kodein2,
            TT(UsersProfileArgToken().superType),
            TT(ObjectToken4().superType),
            null,
            UsersProfileBaseUrlArg(baseUrl)
        ).a(null)
        // A client bound under another type fails this cast with ClassCastException.
        return (client.value as Retrofit).b(UsersProfileApi::class.java)
    }
}
