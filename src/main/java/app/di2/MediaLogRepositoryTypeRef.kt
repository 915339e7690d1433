/*
 * Kodein type key capturing MediaLogRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository

class MediaLogRepositoryTypeRef : org.kodein.di.TypeReference<MediaLogRepository>()
