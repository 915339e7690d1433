package app.di2

import app.di.bindings.TypeToken
import app.settings.ServiceContextHolder

/**
 * Type token for ServiceContextHolder, kept past erasure by being a subclass.
 */
class CacheStoreKey2 : TypeToken<ServiceContextHolder>()
