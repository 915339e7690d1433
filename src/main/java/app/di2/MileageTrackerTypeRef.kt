package app.di2

import mileage.tracker.MileageTracker

/**
 * Type key for MileageTracker; the generic argument is what keys it.
 */
class MileageTrackerTypeRef : org.kodein.di.TypeReference<MileageTracker>()
