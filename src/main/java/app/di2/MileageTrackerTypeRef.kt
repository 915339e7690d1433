/*
 * Kodein type key capturing MileageTracker as its generic argument for lookups.
 */
package app.di2

import app.bike.ui2.MileageTracker

class MileageTrackerTypeRef : org.kodein.di.TypeReference<MileageTracker>()
