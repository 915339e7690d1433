/*
 * Kodein provider that builds a LegacySpotHistoryMigrationUseCase from five collaborators: the
 * legacy history repository, the LanraZo history repository, the member repository and two
 * settings objects. Each one is resolved untagged and eagerly, in order, and then passed by
 * position to the constructor.
 */
package app.di2

import app.settings.AppPrefs
import app.settings.SettingsHolder
import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import org.kodein.di.TT

class LegacySpotHistoryMigrationUseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, LegacySpotHistoryMigrationUseCase> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): LegacySpotHistoryMigrationUseCase {
    val d_legacySpotHistoryRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<LegacySpotHistoryRepository>() {}), null) as LegacySpotHistoryRepository
    // The current history store is LanraZoHistoryRepository; d_spotHistoryRepository is only the
    // local label for it.
    val d_spotHistoryRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<LanraZoHistoryRepository>() {}), null) as LanraZoHistoryRepository
    val d_memberRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<MemberRepository>() {}), null) as MemberRepository
    val d_settingsHolder = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<SettingsHolder>() {}), null) as SettingsHolder
    val d_appPrefs = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<AppPrefs>() {}), null) as AppPrefs
    // SettingsHolder and AppPrefs come from app.settings and the rest from infra, so all five must
    // be bound in the container this binder reads.
    return LegacySpotHistoryMigrationUseCase(d_legacySpotHistoryRepository, d_spotHistoryRepository, d_memberRepository, d_settingsHolder, d_appPrefs)
  }
}
