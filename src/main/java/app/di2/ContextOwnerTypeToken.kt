package app.di2

import app.settings.ContextOwner

/**
 * Type key whose superclass type argument fixes it to ContextOwner.
 */
class ContextOwnerTypeToken : fz.f0_2<ContextOwner>()
