/*
 * Function object whose behavior is fixed by the constructor's variant. In variant 0 it acts as a
 * Kodein binding body: it reads AppUrls, asks a factory binding for a Retrofit client built from
 * that base URL, and creates the CategoryApi proxy from that client. Both lookups use lazy
 * property delegates, so nothing is resolved until the delegated value is read. Every other
 * variant expects a GuidePoint instead.
 */
package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.CategoryApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.Instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit
import org.kodein.di.Kodein

class CategoryApiModule(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // Variant 0 builds the CategoryApi for the base URL; any other variant reads a guide point's link index.
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
                val kodein: Kodein = scope.kodein
                val urlsType = ApiModule.CategoryUrlsType()
                val urlsInstance = kodein.Instance(TT(urlsType))
                // Lazy delegate: the AppUrls lookup runs only when baseUrl reads it below, and a
                // missing binding throws at that point.
                val urls by urlsInstance
                val clientKodein: Kodein = scope.kodein
                val baseUrl = (urls as AppUrls).baseUrl
                // Factory lookup with a null tag, where the CategoryUrlArg wrapping baseUrl is the
                // factory argument, so the Retrofit client it returns is built for that URL.
                val clientInstance = clientKodein.Instance(
                    TT(ApiModule.CategoryUrlArgType()),
                    TT(ApiModule.CategoryClientType()),
                    null,
                    ApiModule.CategoryUrlArg(baseUrl)
                )
                val clientInstanceValue by clientInstance
                return (clientInstanceValue as Retrofit).create(CategoryApi::class.java) as CategoryApi
            }
            else -> {
                val point = arg as GuidePoint
                return point.linkIndex
            }
        }
    }
}
