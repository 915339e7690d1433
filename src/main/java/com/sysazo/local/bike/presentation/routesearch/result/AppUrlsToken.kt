/*
 * Subclasses Kodein's TypeReference so the AppUrls type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsToken : TypeReference<AppUrls>()
