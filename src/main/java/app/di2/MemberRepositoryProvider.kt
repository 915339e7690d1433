/*
 * Kodein provider that builds a MemberRepository from three preference objects, a ContextBox, a
 * DebugPreference and an AccountApi. Each is resolved eagerly through a predeclared token class
 * instead of an inline TypeReference.
 */
package app.di2

import app.settings.AccountPrefs
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.ContextBox
import app.settings.DebugPreference
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.net.api.AccountApi
import org.kodein.di.TT

class MemberRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, MemberRepository> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MemberRepository {
    val d_accountPrefs = binder.dkodein.Instance(TT(AccountPrefsType()), null) as AccountPrefs
    val d_contextBox = binder.dkodein.Instance(TT(ContextBoxType()), null) as ContextBox
    val d_sharedStore = binder.dkodein.Instance(TT(SharedStoreType()), null) as AppPrefs
    val d_externalStore = binder.dkodein.Instance(TT(ExternalStoreType()), null) as AuthPrefs
    // The value is cast to DebugPreference whatever type SharedStoreTypeToken carries, so a
    // binding of any other type throws ClassCastException here.
    val d_debugPreference = binder.dkodein.Instance(TT(SharedStoreTypeToken()), null) as DebugPreference
    val d_accountApi = binder.dkodein.Instance(TT(AccountApiTypeToken()), null) as AccountApi
    return MemberRepository(d_accountPrefs, d_contextBox, d_sharedStore, d_externalStore, d_debugPreference, d_accountApi)
  }
}
