package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import mileage.tracker.MileageTracker

/**
 * Subclassing records MileageTracker in the generic superclass signature, surviving erasure.
 */
private class RootViewTypeToken : TypeReference<MileageTracker>()
