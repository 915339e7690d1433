/*
 * Type token for AppUrls; DetourRouteAdUseCaseProvider resolves AppUrls through this token.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.url.AppUrls

class AppUrlsKey2 : TypeReference<AppUrls>()
