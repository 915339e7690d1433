package app.di2

import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder

class PeltaRiaConditionHolderProvider : Function1<iz.p_2, PeltaRiaConditionHolder> {
  override fun invoke(dibuilder: iz.p_2): PeltaRiaConditionHolder {
    // Each call builds a fresh holder, and the scope is never read.
    return PeltaRiaConditionHolder()
  }
}
