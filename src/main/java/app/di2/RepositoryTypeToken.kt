/*
 * Captures ContextCarrier as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.settings.ContextCarrier

class RepositoryTypeToken : org.kodein.di.TypeReference<ContextCarrier>()
