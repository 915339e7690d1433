package app.di2

import app.settings.ContextOwner

/**
 * Declares the same ContextOwner type argument that ContextOwnerTypeToken does.
 */
class ContextOwnerTypeToken2 : fz.f0_2<ContextOwner>()
