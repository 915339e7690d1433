/*
 * Kodein TypeReference that keeps the full AppUrls type for dependency lookups.
 */
package app.introduction

import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTypeToken : TypeReference<AppUrls>()
