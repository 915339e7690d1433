package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.infra.net.api.SpotApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.SingletonBinder

/**
 * Resolves SpotApi, then AppUrls, both untagged and in constructor order; a missing or mistyped
 * binding fails at its cast.
 */
class SpotRepositoryProvider : Function1<SingletonBinder, SpotRepository> {
    override fun invoke(binder: SingletonBinder): SpotRepository {
        val builder = binder.diBuilder()

        val k = TypeUtils.typeKey(SpotApiType().superType)

        val store: SpotApi = builder.instance(k, null) as SpotApi

        val builder2 = binder.diBuilder()

        val k2 = TypeUtils.typeKey(AppUrlsType().superType)

        val res: AppUrls = builder2.instance(k2, null) as AppUrls
        return SpotRepository(store, res)
    }
}
