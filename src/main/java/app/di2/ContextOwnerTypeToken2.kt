/*
 * A second Kodein type key with the same ContextOwner type argument.
 */
package app.di2

import app.settings.ContextOwner

class ContextOwnerTypeToken2 : org.kodein.di.TypeReference<ContextOwner>()
