/*
 * A second Kodein type key with the same DebugPreference type argument.
 */
package app.di2

import app.settings.DebugPreference

class DebugPreferenceTypeToken2 : org.kodein.di.TypeReference<DebugPreference>()
