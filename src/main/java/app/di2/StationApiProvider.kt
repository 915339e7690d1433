package app.di2

import com.sysazo.local.bike.infra.net.api.StationApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

internal class StationApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, StationApi> {
    override fun invoke(bindingKodein: org.kodein.di.bindings.NoArgSimpleBindingKodein): StationApi {
        // AppUrls must be resolved first, because its baseUrl is passed into
        // ConstantStringProvider28 for the client lookup below.
        val appUrls = fz.n_2.a(bindingKodein.kodein, TT(AppUrlsToken25().superType)).a(null)
        // The cast throws if the resolved value is null or not AppUrls.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // Resolves the client built for the base URL and creates the API from it
        return (fz.n_2.b(
            bindingKodein.kodein,
            TT(StringToken25().superType),
            TT(ObjectToken28().superType),
            null,
            ConstantStringProvider28(baseUrl)
        ).a(null).value as retrofit2.Retrofit).b(StationApi::class.java) as StationApi
    }
}
