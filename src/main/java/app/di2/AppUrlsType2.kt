/*
 * Subclasses Kodein's TypeReference so AppUrls can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsType2 : org.kodein.di.TypeReference<AppUrls>()
