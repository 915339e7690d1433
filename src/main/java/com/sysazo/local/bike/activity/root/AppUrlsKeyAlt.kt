package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.f0_2

/**
 * Same type argument as AppUrlsKey, but a separate class with no members.
 */
class AppUrlsKeyAlt: f0_2<AppUrls>()
