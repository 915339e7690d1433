/*
 * Type token for AuthPrefs; the subclass preserves its generic argument through erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.AuthPrefs

class ExpressStoreKey : TypeReference<AuthPrefs>()
