package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * Subclassing keeps AppUrls in superType for a typed lookup.
 */
private class AppUrlsToken : TypeToken<AppUrls>()
