/*
 * Returns a new PeltaRiaConditionHolder on each invoke and takes nothing from the binding scope.
 */
package app.di2

import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder

class PeltaRiaConditionHolderProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, PeltaRiaConditionHolder> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): PeltaRiaConditionHolder {
    return PeltaRiaConditionHolder()
  }
}
