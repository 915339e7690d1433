/*
 * Kodein type token whose subclassing keeps AppUrls as its runtime type.
 */
package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsType() : org.kodein.di.TypeReference<AppUrls>() {
}
