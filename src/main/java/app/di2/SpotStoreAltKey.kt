/*
 * Carries ContextHolder2 as a type token, shared with SpotStoreKey and SpotStoreThirdKey.
 */
package app.di2

import app.settings.ContextHolder2
import org.kodein.di.TypeReference

class SpotStoreAltKey : TypeReference<ContextHolder2>()
