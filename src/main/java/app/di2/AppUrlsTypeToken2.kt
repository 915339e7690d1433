/*
 * Captures AppUrls as a runtime generic type for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsTypeToken2 : org.kodein.di.TypeReference<AppUrls>()
