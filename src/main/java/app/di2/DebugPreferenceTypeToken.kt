/*
 * Kodein type key that carries DebugPreference in its superclass type argument.
 */
package app.di2

import app.settings.DebugPreference

class DebugPreferenceTypeToken : org.kodein.di.TypeReference<DebugPreference>()
