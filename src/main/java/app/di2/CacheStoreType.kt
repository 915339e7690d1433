/*
 * Captures JsonAdapterHolder, the same type LocalStoreType and LocalStoreKey2 capture.
 */
package app.di2

import app.settings.JsonAdapterHolder
import org.kodein.di.TypeReference

class CacheStoreType : TypeReference<JsonAdapterHolder>()
