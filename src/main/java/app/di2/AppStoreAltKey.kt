/*
 * Carries ContextHolder as a type token, the same argument as AppStoreKey.
 */
package app.di2

import app.settings.ContextHolder
import org.kodein.di.TypeReference

class AppStoreAltKey : TypeReference<ContextHolder>()
