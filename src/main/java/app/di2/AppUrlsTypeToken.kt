/*
 * Kodein type key that carries AppUrls in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsTypeToken : org.kodein.di.TypeReference<AppUrls>()
