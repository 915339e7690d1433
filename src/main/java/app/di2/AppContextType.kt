/*
 * Subclasses Kodein's TypeReference so AppContext can be captured as a type token.
 */
package app.di2

import app.settings.AppContext

class AppContextType : org.kodein.di.TypeReference<AppContext>()
