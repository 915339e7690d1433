package app.bike.ui2

import app.di.bindings.TypeToken
import app.offline2.LocalStorage

/** Injection token for [LocalStorage]. */
internal class VoiceSettingProvider : TypeToken<LocalStorage>()
