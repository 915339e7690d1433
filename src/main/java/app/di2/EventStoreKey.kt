package app.di2

import app.settings.AuthPrefs
import app.di.bindings.f0_2

/**
 * Its only content is the type argument AuthPrefs given to f0_2.
 */
class EventStoreKey : f0_2<AuthPrefs>()
