/*
 * Kodein type token capturing AppUrlsHandler as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.infra.net.AppUrlsHandler
import org.kodein.di.TypeReference

class AppUrlsHandlerToken : TypeReference<AppUrlsHandler>()
