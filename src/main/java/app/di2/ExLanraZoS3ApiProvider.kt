package app.di2

import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * ExLanraZoS3Api binding — singleton: made, like MyRouteS3Api, by the "S3" Retrofit that NetModule builds for the AppUrls base URL
 * (its calls give the full S3 address with @Url).
 */
class ExLanraZoS3ApiProvider : Function1<NoArgSimpleBindingKodein<*>, ExLanraZoS3Api> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ExLanraZoS3Api {
        return ApiModule.api(binder.dkodein, ExLanraZoS3Api::class.java, "S3")
    }
}
