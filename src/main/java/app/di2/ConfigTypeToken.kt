/*
 * Captures ContextBox as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.settings.ContextBox

class ConfigTypeToken : org.kodein.di.TypeReference<ContextBox>()
