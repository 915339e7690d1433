package app.di2

import app.ads.openad.AppOpenAdLoader
import app.di.bindings.TypeToken

/**
 * Subclassing keeps AppOpenAdLoader visible at runtime as the superType argument.
 */
class AppOpenAdLoaderType : TypeToken<AppOpenAdLoader>()
