/*
 * Kodein key capturing AuthPrefs through its generic TypeReference superclass, for TT.
 */
package app.di2

import app.settings.AuthPrefs
import org.kodein.di.TypeReference

class ExternalStoreType : TypeReference<AuthPrefs>()
