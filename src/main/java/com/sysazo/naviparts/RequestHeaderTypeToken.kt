package com.sysazo.naviparts

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.RequestHeader

/**
 * Subclassing keeps RequestHeader as a type argument readable at runtime.
 */
internal class RequestHeaderTypeToken : TypeToken<RequestHeader>()
