package app.di2

import com.sysazo.local.bike.infra.net.api.StationApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

internal class StationApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, StationApi> {
    override fun invoke(bindingKodein: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): StationApi {
        // AppUrls must be resolved first, because its baseUrl is passed into
        // ConstantStringProvider28 for the client lookup below.
        val appUrls by bindingKodein.kodein.Instance(TT(AppUrlsToken25()))
        // The cast throws if the resolved value is null or not AppUrls.
        val baseUrl = (appUrls as AppUrls).baseUrl
        // Resolves the client built for the base URL and creates the API from it
        val client by bindingKodein.kodein.Instance(
            TT(StringToken25()),
            TT(ObjectToken28()),
            null,
            ConstantStringProvider28(baseUrl)
        )
        return (client as retrofit2.Retrofit).b(StationApi::class.java) as StationApi
    }
}
