/*
 * Kodein key whose TypeReference superclass captures JsonMapper for TT lookups.
 */
package app.di2

import app.json.JsonMapper
import org.kodein.di.TypeReference

class ScreenStateType : TypeReference<JsonMapper>()
