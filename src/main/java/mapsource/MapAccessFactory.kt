package mapsource

import android.content.Context
import app.drawable2.MapInitializer
import app.intersection.WebQueryParamProvider
import app.mapaccess.MapAccessSetup
import com.sysazo.components.map3.options.access.NTMapAccess
import com.sysazo.infra.offline.OfflineMapFiles
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import web.WebHeaderListener

/**
 * The car map's data access, built by the phone's MapAccessSetup from the app's map URLs and map
 * request headers: with the offline archive a hybrid access that also reads it, otherwise online
 * only. The car has no E3 map switch, so the standard map endpoints are used.
 */
object MapAccessFactory {

    /** Null when no archive is stored, so the caller falls back to the default access. */
    fun createOfflineMapAccess(context: Context, files: OfflineMapFiles): NTMapAccess? =
        files.getPath()?.let { createMapAccess(context, it) }

    fun createDefaultMapAccess(context: Context): NTMapAccess = createMapAccess(context, null)

    private fun createMapAccess(context: Context, storagePath: String?): NTMapAccess {
        val kodein = (context.applicationContext as KodeinAware).kodein
        val appUrls = kodein.direct.instance<AppUrls>()
        val requestHeader = kodein.direct.instance<RequestHeader>()
        val urlInitializer = MapInitializer.UrlInitializer(
            WebQueryParamProvider(),
            WebHeaderListener { requestHeader.mapRequestHeader(context) },
            appUrls.mapBaseUrl,
            null
        )
        return MapAccessSetup.createMapAccess(context, urlInitializer, storagePath)
    }
}
