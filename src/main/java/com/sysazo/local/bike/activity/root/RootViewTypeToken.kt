package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import mileage.tracker.MileageTracker

/**
 * Subclassing records MileageTracker in the generic superclass signature, surviving erasure.
 */
private class RootViewTypeToken : f0_2<MileageTracker>()
