package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.url.AppUrls

/** Injection token for [AppUrls]. */
internal class AppUrlsProvider : TypeToken<AppUrls>()
