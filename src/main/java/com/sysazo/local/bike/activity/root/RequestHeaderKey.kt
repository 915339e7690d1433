package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.RequestHeader
import app.di.bindings.f0_2

/**
 * Declares no members; distinct from RequestHeaderManagerKey, which takes RequestHeaderManager
 * instead.
 */
class RequestHeaderKey: f0_2<RequestHeader>()
