/*
 * A second Kodein type key with the same SortDefaults type argument.
 */
package app.di2

import app.settings.SortDefaults

class SortDefaultsTypeToken2 : org.kodein.di.TypeReference<SortDefaults>()
