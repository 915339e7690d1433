package app.di2

import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the PeltaRiaConditionHolder type argument.
 */
class PeltaRiaConditionHolderType : f0_2<PeltaRiaConditionHolder>()
