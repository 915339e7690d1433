package app.di2

import app.offline2.OfflineDataStore
import app.di.bindings.f0_2

/**
 * Its only content is the type argument OfflineDataStore given to f0_2.
 */
class SessionStoreKey2 : f0_2<OfflineDataStore>()
