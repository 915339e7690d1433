/*
 * Captures JsonAdapterHolder, the same type as LocalStoreKey2 and CacheStoreType.
 */
package app.di2

import app.settings.JsonAdapterHolder
import org.kodein.di.TypeReference

class LocalStoreType : TypeReference<JsonAdapterHolder>()
