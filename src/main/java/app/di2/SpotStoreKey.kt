/*
 * Carries ContextHolder2 as a type token, shared with SpotStoreAltKey and SpotStoreThirdKey.
 */
package app.di2

import app.settings.ContextHolder2
import org.kodein.di.TypeReference

class SpotStoreKey : TypeReference<ContextHolder2>()
