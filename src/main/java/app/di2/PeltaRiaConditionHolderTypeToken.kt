package app.di2

import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder

/**
 * Holds no state; fixes the generic argument to PeltaRiaConditionHolder.
 */
class PeltaRiaConditionHolderTypeToken : org.kodein.di.TypeReference<PeltaRiaConditionHolder>()
