package com.sysazo.local.bike.activity.root

import app.bridge.RestingSpotGuideController
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and RestingSpotGuideController.
 */
class RestingSpotGuideControllerKey: f0_2<RestingSpotGuideController>()
