/*
 * Type token for ServiceContextHolder; the subclass keeps the type argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.ServiceContextHolder

class CacheStoreKey2 : TypeReference<ServiceContextHolder>()
