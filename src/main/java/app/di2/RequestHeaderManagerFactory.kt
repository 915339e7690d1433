/*
 * Builds a new RequestHeaderManager on each invoke from the captured Context and the base URL of
 * the container's AppUrls.
 */
package app.di2

import android.content.Context
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

class RequestHeaderManagerFactory(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> RequestHeaderManager {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RequestHeaderManager {
        val kodein = bind.dkodein
        // baseUrl is read at build time, so each manager keeps the URL that AppUrls held when it
        // was created.
        val baseUrl = (kodein.Instance(TT(AppUrlsType()), null)).baseUrl
        return RequestHeaderManager(context = context, baseUrl = baseUrl)
    }
}
