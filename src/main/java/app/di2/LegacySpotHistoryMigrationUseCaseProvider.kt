package app.di2

import app.settings.AppPrefs
import app.settings.SettingsHolder
import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import org.kodein.di.TT

/**
 * Resolves five untagged dependencies. Two repositories and two settings types are mixed in the
 * list.
 */
class LegacySpotHistoryMigrationUseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein, LegacySpotHistoryMigrationUseCase> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein): LegacySpotHistoryMigrationUseCase {
    val d_legacySpotHistoryRepository = binder.b().Instance(TT(object : org.kodein.di.TypeReference<LegacySpotHistoryRepository>() {}.superType), null) as LegacySpotHistoryRepository
    val d_spotHistoryRepository = binder.b().Instance(TT(object : org.kodein.di.TypeReference<LanraZoHistoryRepository>() {}.superType), null) as LanraZoHistoryRepository
    val d_memberRepository = binder.b().Instance(TT(object : org.kodein.di.TypeReference<MemberRepository>() {}.superType), null) as MemberRepository
    val d_settingsHolder = binder.b().Instance(TT(object : org.kodein.di.TypeReference<SettingsHolder>() {}.superType), null) as SettingsHolder
    val d_appPrefs = binder.b().Instance(TT(object : org.kodein.di.TypeReference<AppPrefs>() {}.superType), null) as AppPrefs
    // Order must match the constructor: legacy history, current history, member, settings holder,
    // app prefs.
    return LegacySpotHistoryMigrationUseCase(d_legacySpotHistoryRepository, d_spotHistoryRepository, d_memberRepository, d_settingsHolder, d_appPrefs)
  }
}
