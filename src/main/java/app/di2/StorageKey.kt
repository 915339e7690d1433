/*
 * Type token for ContextKeeper; subclassing TypeReference keeps the type argument readable.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.ContextKeeper

class StorageKey : TypeReference<ContextKeeper>()
