package app.di2

import app.settings.AccountPrefs
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.ContextBox
import app.settings.DebugPreference
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.net.api.AccountApi
import org.kodein.di.TT

/**
 * Each key class must be bound to the type its cast names. SharedStoreTypeToken must resolve to
 * DebugPreference, and ExternalStoreType to AuthPrefs. Otherwise construction throws
 * ClassCastException.
 */
class MemberRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, MemberRepository> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein): MemberRepository {
    val d_accountPrefs = binder.b().Instance(TT(AccountPrefsType().superType), null) as AccountPrefs
    val d_contextBox = binder.b().Instance(TT(ContextBoxType().superType), null) as ContextBox
    val d_sharedStore = binder.b().Instance(TT(SharedStoreType().superType), null) as AppPrefs
    val d_externalStore = binder.b().Instance(TT(ExternalStoreType().superType), null) as AuthPrefs
    val d_debugPreference = binder.b().Instance(TT(SharedStoreTypeToken().superType), null) as DebugPreference
    val d_accountApi = binder.b().Instance(TT(AccountApiTypeToken().superType), null) as AccountApi
    // Order must match the constructor: account prefs, context box, app prefs, auth prefs, debug
    // preference, API.
    return MemberRepository(d_accountPrefs, d_contextBox, d_sharedStore, d_externalStore, d_debugPreference, d_accountApi)
  }
}
