package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * Type key for AppUrls; the generic argument is what keys it.
 */
class AppUrlsTypeRef : fz.f0_2<AppUrls>()
