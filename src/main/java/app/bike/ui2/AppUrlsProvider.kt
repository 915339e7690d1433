package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.url.AppUrls

/** Injection token for [AppUrls]. */
internal class AppUrlsProvider : TypeReference<AppUrls>()
