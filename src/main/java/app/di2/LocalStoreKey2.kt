/*
 * Captures JsonAdapterHolder, the same type as LocalStoreType and CacheStoreType.
 */
package app.di2

import app.settings.JsonAdapterHolder
import org.kodein.di.TypeReference

class LocalStoreKey2 : TypeReference<JsonAdapterHolder>()
