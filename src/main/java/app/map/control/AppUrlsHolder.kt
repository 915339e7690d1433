package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * Named subclass so AppUrls survives erasure as the supertype argument.
 */
class AppUrlsHolder : TypeToken<AppUrls>()
