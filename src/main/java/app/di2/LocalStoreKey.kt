/*
 * Type token for ContextRef; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.ContextRef

class LocalStoreKey : TypeReference<ContextRef>()
