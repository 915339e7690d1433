package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.RequestHeaderManager
import app.di.bindings.f0_2

/**
 * Declares no members; distinct from RequestHeaderKey, which takes RequestHeader instead.
 */
class RequestHeaderManagerKey: f0_2<RequestHeaderManager>()
