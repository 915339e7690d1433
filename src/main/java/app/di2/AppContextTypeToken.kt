package app.di2

import app.settings.AppContext

/**
 * Type key for AppContext, carried in the superclass type argument.
 */
class AppContextTypeToken : fz.f0_2<AppContext>()
