/*
 * Captures ServiceContextHolder as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.settings.ServiceContextHolder

class ClientTypeToken : org.kodein.di.TypeReference<ServiceContextHolder>()
