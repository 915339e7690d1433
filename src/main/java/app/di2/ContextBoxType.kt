/*
 * Subclasses Kodein's TypeReference so ContextBox can be captured as a type token.
 */
package app.di2

import app.settings.ContextBox

class ContextBoxType : org.kodein.di.TypeReference<ContextBox>()
