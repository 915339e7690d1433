package app.di2

import org.kodein.di.TypeReference
import app.bike.ui2.MileageTracker

/**
 * Its only content is the type argument MileageTracker given to TypeReference.
 */
class LocationStoreKey : TypeReference<MileageTracker>()
