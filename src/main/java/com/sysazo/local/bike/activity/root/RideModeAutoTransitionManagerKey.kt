package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.presentation.ridemode.RideModeAutoTransitionManager
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and RideModeAutoTransitionManager.
 */
class RideModeAutoTransitionManagerKey: f0_2<RideModeAutoTransitionManager>()
