package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.f0_2

/**
 * Declares no members; AppUrlsKeyAlt shares this type argument but is a separate class.
 */
class AppUrlsKey: f0_2<AppUrls>()
