package app.di2

import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * Type key for AppUrls, carried in the superclass type argument.
 */
class AppUrlsTypeToken : fz.f0_2<AppUrls>()
