package app.introduction

import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.f0_2

/**
 * Subclassing fixes AppUrls as the supertype's type argument, which reflection can read at
 * runtime.
 */
class AppUrlsTypeToken : f0_2<AppUrls>()
