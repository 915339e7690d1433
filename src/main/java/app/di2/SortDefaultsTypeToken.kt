/*
 * Kodein type key that carries SortDefaults in its superclass type argument.
 */
package app.di2

import app.settings.SortDefaults

class SortDefaultsTypeToken : org.kodein.di.TypeReference<SortDefaults>()
