package app.root.callbacks

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

// Empty subclass that keeps the LocalStorage type argument.
internal class StateHolder : TypeReference<LocalStorage>()
