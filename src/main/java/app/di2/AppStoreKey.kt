/*
 * Carries ContextHolder as a type token, as AppStoreAltKey does, in a separate class.
 */
package app.di2

import app.settings.ContextHolder
import org.kodein.di.TypeReference

class AppStoreKey : TypeReference<ContextHolder>()
