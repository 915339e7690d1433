/*
 * Captures AppContext as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.settings.AppContext

class ServiceTypeToken : org.kodein.di.TypeReference<AppContext>()
