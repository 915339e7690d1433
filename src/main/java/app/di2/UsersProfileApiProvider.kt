package app.di2

import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.j0_2
import app.di.bindings.n_2
import di.binding.p_2
import retrofit2.Retrofit

internal class UsersProfileApiProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        val kodein = binder.kodein
        val appUrls = n_2.a(kodein, j0_2.b(AppUrlsToken().superType)).a(null)
        val kodein2 = binder.kodein
        // The base URL is read first because it becomes the argument of the client binding.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The client is bound with the base URL as its argument.
        val client = n_2.b(
            kodein2,
            j0_2.b(UsersProfileArgToken().superType),
            j0_2.b(ObjectToken4().superType),
            null,
            UsersProfileBaseUrlArg(baseUrl)
        ).a(null)
        // A client bound under another type fails this cast with ClassCastException.
        return (client.value as Retrofit).b(UsersProfileApi::class.java)
    }
}
