/*
 * Named TypeReference subclass that keeps AppUrls as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsHolder : TypeReference<AppUrls>()
