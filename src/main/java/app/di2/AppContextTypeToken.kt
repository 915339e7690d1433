/*
 * Kodein type key that carries AppContext in its superclass type argument.
 */
package app.di2

import app.settings.AppContext

class AppContextTypeToken : org.kodein.di.TypeReference<AppContext>()
