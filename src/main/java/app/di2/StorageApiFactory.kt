package app.di2

import app.guidepoint.GuidePoint
import com.sysazo.local.bike.infra.net.api.StorageApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

/**
 * Shared function class: kind 0 provides the StorageApi,
 * any other kind maps a GuidePoint to its link index.
 */
class StorageApiFactory(val kind: Int) : (Any?) -> Any? {
    override fun invoke(data__bind: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 follows the same steps as UserLocationApiFactory, but feeds storageUrl
                // instead of baseUrl into the client lookup.
                val bind = data__bind as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
                return ApiModule.api(bind.dkodein, StorageApi::class.java, url = { it.storageUrl })
            }
            else -> {
                // Any other kind expects a GuidePoint and returns its linkIndex unchanged.
                val bind = data__bind as GuidePoint
                return bind.linkIndex
            }
        }
    }
}
