/*
 * Function object whose behavior is fixed by the constructor's variant. In variant 0 it acts as a
 * Kodein binding body: it reads AppUrls, takes its commonLogUrl rather than the base URL, asks a
 * factory binding for a Retrofit client built for it, and creates the CommonLogApi proxy. Both
 * lookups use lazy property delegates, so they resolve only when their values are first read.
 * Every other variant expects a GuidePoint.
 */
package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.CommonLogApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.Instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit
import org.kodein.di.Kodein

class CommonLogApiModule(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // Variant 0 builds the CommonLogApi for the common log URL; any other variant reads a guide point's sub route index.
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
                val kodein: Kodein = scope.kodein
                val urlsType = ApiModule.CommonLogUrlsType()
                val urlsInstance = kodein.Instance(TT(urlsType))
                // Lazy delegate: the AppUrls lookup runs only when commonLogUrl reads it below, so
                // a missing binding throws there.
                val urls by urlsInstance
                val clientKodein: Kodein = scope.kodein
                val commonLogUrl = (urls as AppUrls).commonLogUrl
                // Factory lookup with a null tag. The CommonLogUrlArg wrapping commonLogUrl is the
                // argument, so the returned client targets the log URL, not the base URL.
                val clientInstance = clientKodein.Instance(
                    TT(ApiModule.CommonLogUrlArgType()),
                    TT(ApiModule.CommonLogClientType()),
                    null,
                    ApiModule.CommonLogUrlArg(commonLogUrl)
                )
                val clientInstanceValue by clientInstance
                return (clientInstanceValue as Retrofit).create(CommonLogApi::class.java) as CommonLogApi
            }
            else -> {
                val point = arg as GuidePoint
                return point.subRouteIndex
            }
        }
    }
}
