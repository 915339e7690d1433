package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.f0_2

/**
 * A named subclass keeps AppUrls as a runtime-readable type argument.
 */
class AppUrlsToken : f0_2<AppUrls>()
