package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.infra.net.AppUrlsHandler
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the AppUrlsHandler type argument.
 */
class AppUrlsHandlerToken : f0_2<AppUrlsHandler>()
