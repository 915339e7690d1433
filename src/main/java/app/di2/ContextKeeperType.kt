/*
 * Subclasses Kodein's TypeReference so ContextKeeper can be captured as a type token.
 */
package app.di2

import app.settings.ContextKeeper

class ContextKeeperType : org.kodein.di.TypeReference<ContextKeeper>()
