package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * Type token for AppUrls, kept as a subclass so the argument survives erasure.
 */
class AppUrlsKey2 : TypeToken<AppUrls>()
