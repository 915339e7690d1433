package app.di2

import app.settings.AppContext

/**
 * Declares no members; AppContext as its type argument is all it carries.
 */
class AppContextType : fz.f0_2<AppContext>()
