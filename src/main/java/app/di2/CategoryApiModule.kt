package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.CategoryApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.g_2
import app.di.bindings.j0_2
import app.di.bindings.n_2
import di.binding.p_2
import retrofit2.Retrofit
import org.kodein.di.Kodein

/**
 * Variant 0 returns a CategoryApi, and every other variant returns a GuidePoint's linkIndex, both
 * as Any?.
 */
class CategoryApiModule(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // Variant 0 builds the CategoryApi for the base URL; any other variant reads a guide point's link index.
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // A GuidePoint passed to variant 0 fails this cast with ClassCastException.
                val scope: g_2 = arg as p_2<*>
                val kodein: Kodein = scope.kodein
                val urlsType = ApiModule.CategoryUrlsType()
                val typeProperties = j0_2.a_5
                val urlsInstance = n_2.a(kodein, j0_2.b(urlsType.superType))
                val delegatedProperties = ApiModule.delegatedProperties
                val urlsProperty = delegatedProperties[0]
                val urls = urlsInstance.a(null)
                val clientKodein: Kodein = scope.kodein
                // Read before the client lookup, because baseUrl is that lookup's argument.
                val baseUrl = (urls.value as AppUrls).baseUrl
                val clientInstance = n_2.b(
                    clientKodein,
                    j0_2.b(ApiModule.CategoryUrlArgType().superType),
                    j0_2.b(ApiModule.CategoryClientType().superType),
                    null,
                    ApiModule.CategoryUrlArg(baseUrl)
                )
                val clientProperty = delegatedProperties[1]
                return (clientInstance.a(null).value as Retrofit).b(CategoryApi::class.java) as CategoryApi
            }
            else -> {
                val point = arg as GuidePoint
                return point.linkIndex
            }
        }
    }
}
