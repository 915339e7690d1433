package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.CommonLogApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.g_2
import app.di.bindings.j0_2
import app.di.bindings.n_2
import di.binding.p_2
import retrofit2.Retrofit
import org.kodein.di.Kodein

/**
 * One class backs two bindings. Variant 0 yields a CommonLogApi, and any other value yields a
 * GuidePoint's subRouteIndex.
 */
class CommonLogApiModule(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // Variant 0 builds the CommonLogApi for the common log URL; any other variant reads a guide point's sub route index.
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // A GuidePoint given to variant 0 makes this cast throw ClassCastException.
                val scope: g_2 = arg as p_2<*>
                val kodein: Kodein = scope.kodein
                val urlsType = ApiModule.CommonLogUrlsType()
                val typeProperties = j0_2.a_5
                val urlsInstance = n_2.a(kodein, j0_2.b(urlsType.superType))
                val delegatedProperties = ApiModule.delegatedProperties
                val urlsProperty = delegatedProperties[54]
                val urls = urlsInstance.a(null)
                val clientKodein: Kodein = scope.kodein
                // Uses commonLogUrl rather than baseUrl. It must be read before the client lookup
                // that takes it as its argument.
                val commonLogUrl = (urls.value as AppUrls).commonLogUrl
                val clientInstance = n_2.b(
                    clientKodein,
                    j0_2.b(ApiModule.CommonLogUrlArgType().superType),
                    j0_2.b(ApiModule.CommonLogClientType().superType),
                    null,
                    ApiModule.CommonLogUrlArg(commonLogUrl)
                )
                val clientProperty = delegatedProperties[55]
                return (clientInstance.a(null).value as Retrofit).b(CommonLogApi::class.java) as CommonLogApi
            }
            else -> {
                val point = arg as GuidePoint
                return point.subRouteIndex
            }
        }
    }
}
