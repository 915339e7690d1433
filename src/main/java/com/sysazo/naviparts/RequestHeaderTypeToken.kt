/*
 * Kodein TypeReference whose generic argument captures the RequestHeader type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.RequestHeader

internal class RequestHeaderTypeToken : TypeReference<RequestHeader>()
