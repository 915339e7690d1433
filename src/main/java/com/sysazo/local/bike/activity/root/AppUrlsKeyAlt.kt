/*
 * A second AppUrls token class, separate from AppUrlsKey but with the same type argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsKeyAlt: TypeReference<AppUrls>()
