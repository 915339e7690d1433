package app.bike.ui2

import org.kodein.di.TypeReference
import app.offline2.LocalStorage

/** Injection token for [LocalStorage]. */
internal class VoiceSettingProvider : TypeReference<LocalStorage>()
