/*
 * Kodein type token that keeps RestingSpotGuideController as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import app.bridge.RestingSpotGuideController
import org.kodein.di.TypeReference

class RestingSpotGuideControllerKey: TypeReference<RestingSpotGuideController>()
