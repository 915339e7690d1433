package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.GasPriceApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.Instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit
import org.kodein.di.Kodein

/**
 * One class backs two bindings. The variant is fixed at construction and picks the branch on every
 * call.
 */
class GasPriceApiModule(@JvmField val variant: Int) : Function1<Any?, Any?> {

    // Variant 0 builds the GasPriceApi for the base URL; any other variant reads a guide point's sub route index.
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // Any argument that is not a NoArgSimpleBindingKodein makes this cast throw ClassCastException,
                // including a GuidePoint handed to variant 0.
                val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
                val kodein: Kodein = scope.kodein
                val urlsType = ApiModule.GasPriceUrlsType()
                val urlsInstance = kodein.Instance(TT(urlsType))
                val urls by urlsInstance
                val clientKodein: Kodein = scope.kodein
                // The URLs are resolved before the client lookup because baseUrl is passed into
                // that lookup as its argument.
                val baseUrl = (urls as AppUrls).baseUrl
                val clientInstance = clientKodein.Instance(
                    TT(ApiModule.GasPriceUrlArgType()),
                    TT(ApiModule.GasPriceClientType()),
                    null,
                    ApiModule.GasPriceUrlArg(baseUrl)
                )
                val clientInstanceValue by clientInstance
                return (clientInstanceValue as Retrofit).create(GasPriceApi::class.java) as GasPriceApi
            }
            else -> {
                // Non-zero variants return the index boxed as Any?, never a GasPriceApi.
                val point = arg as GuidePoint
                return point.subRouteIndex
            }
        }
    }
}
