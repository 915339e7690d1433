package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the StrongWindBridgeRepository type argument.
 */
class StrongWindBridgeRepositoryToken : f0_2<StrongWindBridgeRepository>()
