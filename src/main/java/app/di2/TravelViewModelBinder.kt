package app.di2

import android.app.Activity
import com.sysazo.local.bike.presentation.travel.IndexedFunction
import org.kodein.di.Kodein

class TravelViewModelBinder(
  val `$compositionContext`: Activity,
) : Function1<Kodein.b_2, Unit> {
  override fun invoke(p1: Kodein.b_2) {
    val dibuilder = p1
    val typeBinder = dibuilder.c(fz.j0_2.b(ActivityModule.BindTypeRef().superType), null)
    // The creator holds this Activity for as long as the binding keeps the creator.
    val creator = IndexedFunction(`$compositionContext`, 1)
    val bindingScope = dibuilder.d()
    val bindingContext = dibuilder.a()
    val createdType = fz.j0_2.b(ActivityModule.InstanceTypeRef().superType)
    // The binding reuses the builder's current scope and context, so it lives exactly as long as
    // they do.
    typeBinder.a(org.kodein.di.bindings.Singleton(bindingScope, bindingContext, createdType, null, creator))
  }
}
