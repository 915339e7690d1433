package app.root.callbacks

import bindings.TypeHolder
import com.sysazo.local.bike.infra.net.url.AppUrls

/** Type holder for AppUrls. */
class AppUrlsHolder : TypeHolder<AppUrls>()
