/*
 * Captures FeatureService as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.map.control.FeatureService

class FeatureServiceTypeToken : org.kodein.di.TypeReference<FeatureService>()
