package app.di2

import app.di.bindings.f0_2
import mileage.tracker.MileageTracker

/**
 * Its only content is the type argument MileageTracker given to f0_2.
 */
class LocationStoreKey : f0_2<MileageTracker>()
