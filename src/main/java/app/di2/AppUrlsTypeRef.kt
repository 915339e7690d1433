/*
 * Kodein type key capturing AppUrls as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsTypeRef : org.kodein.di.TypeReference<AppUrls>()
