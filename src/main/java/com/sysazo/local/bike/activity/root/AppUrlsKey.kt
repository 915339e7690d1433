/*
 * Kodein type token that keeps AppUrls as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsKey: TypeReference<AppUrls>()
