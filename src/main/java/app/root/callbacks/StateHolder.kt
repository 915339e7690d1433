package app.root.callbacks

import app.di.bindings.TypeToken
import app.offline2.LocalStorage

// Empty subclass that keeps the LocalStorage type argument.
internal class StateHolder : TypeToken<LocalStorage>()
