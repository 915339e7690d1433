/*
 * Kodein type key for ContextStore, the same type SpotRepositoryTypeRef keys.
 */
package app.di2

import app.settings.ContextStore

class SpotRepositoryAltTypeRef : org.kodein.di.TypeReference<ContextStore>()
