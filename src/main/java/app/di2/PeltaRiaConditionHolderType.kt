package app.di2

import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the PeltaRiaConditionHolder type argument.
 */
class PeltaRiaConditionHolderType : TypeReference<PeltaRiaConditionHolder>()
