package app.di2

import android.app.Activity
import com.sysazo.local.bike.presentation.travel.IndexedFunction
import org.kodein.di.Kodein
import org.kodein.di.TT

class TravelViewModelBinder(
  val `$compositionContext`: Activity,
) : Function1<Kodein.Builder, Unit> {
  override fun invoke(p1: Kodein.Builder) {
    val dibuilder = p1
    val typeBinder = dibuilder.Bind(TT(ActivityModule.BindTypeRef().superType), null, null)
    // The creator holds this Activity for as long as the binding keeps the creator.
    val creator = IndexedFunction(`$compositionContext`, 1)
    val bindingScope = dibuilder.scope
    val bindingContext = dibuilder.contextType
    val createdType = TT(ActivityModule.InstanceTypeRef().superType)
    // The binding reuses the builder's current scope and context, so it lives exactly as long as
    // they do.
    typeBinder.with(org.kodein.di.bindings.Singleton(bindingScope, bindingContext, createdType, null, true, creator))
  }
}
