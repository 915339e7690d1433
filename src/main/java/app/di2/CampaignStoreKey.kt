package app.di2

import app.settings.RoutePrefs
import app.di.bindings.f0_2

/**
 * Its only content is the type argument RoutePrefs given to f0_2.
 */
class CampaignStoreKey : f0_2<RoutePrefs>()
