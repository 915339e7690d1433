/*
 * Registers a singleton RxPermissions binding in a Kodein builder, created from the Activity
 * captured at construction.
 */
package app.di2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The permission module's bindings: one RxPermissions for the Activity (RootActivity reads it by
 * instance()).
 */
class TravelViewModelBinder(
  val `$compositionContext`: Activity,
) : Function1<Kodein.Builder, Unit> {
  override fun invoke(p1: Kodein.Builder) {
    val dibuilder = p1
    // Untagged bind keyed by the RxPermissions type.
    val typeBinder = dibuilder.Bind(TT(object : TypeReference<RxPermissions>() {}), null, null)
    val creator: NoArgSimpleBindingKodein<Any?>.() -> RxPermissions =
      { RxPermissions(`$compositionContext` as FragmentActivity) }
    val bindingScope = dibuilder.scope
    val bindingContext = dibuilder.contextType
    val createdType = TT(object : TypeReference<RxPermissions>() {})
    // Singleton keeps the first created instance for this builder's scope and context type.
    typeBinder.with(org.kodein.di.bindings.Singleton(bindingScope, bindingContext, createdType, null, true, creator))
  }
}
