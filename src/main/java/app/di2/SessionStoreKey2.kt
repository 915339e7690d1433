package app.di2

import app.offline2.OfflineDataStore
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument OfflineDataStore given to TypeReference.
 */
class SessionStoreKey2 : TypeReference<OfflineDataStore>()
