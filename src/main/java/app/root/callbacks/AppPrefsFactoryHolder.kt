package app.root.callbacks

import bindings.TypeHolder
import app.settings.AppPrefs

/** Type holder for AppPrefs. */
class AppPrefsFactoryHolder : TypeHolder<AppPrefs>()
