/*
 * Kodein type token that keeps RideModeAutoTransitionManager as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.presentation.ridemode.RideModeAutoTransitionManager
import org.kodein.di.TypeReference

class RideModeAutoTransitionManagerKey: TypeReference<RideModeAutoTransitionManager>()
