/*
 * Kodein type key that carries ContextOwner in its superclass type argument.
 */
package app.di2

import app.settings.ContextOwner

class ContextOwnerTypeToken : org.kodein.di.TypeReference<ContextOwner>()
