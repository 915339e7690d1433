/*
 * Kodein type token that names the AppUrls type for lookups.
 */
package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.url.AppUrls

private class AppUrlsToken : TypeReference<AppUrls>()
