package app.di2

import app.settings.RoutePrefs
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument RoutePrefs given to TypeReference.
 */
class CampaignStoreKey : TypeReference<RoutePrefs>()
