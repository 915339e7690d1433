/*
 * Carries ContextWrapper2 as a type token, the same argument as GarageStoreKey.
 */
package app.di2

import app.settings.ContextWrapper2
import org.kodein.di.TypeReference

class GarageStoreAltKey : TypeReference<ContextWrapper2>()
