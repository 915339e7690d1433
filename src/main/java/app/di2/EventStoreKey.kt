package app.di2

import app.settings.AuthPrefs
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument AuthPrefs given to TypeReference.
 */
class EventStoreKey : TypeReference<AuthPrefs>()
