package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository

/**
 * Type key for MediaLogRepository; the generic argument is what keys it.
 */
class MediaLogRepositoryTypeRef : fz.f0_2<MediaLogRepository>()
