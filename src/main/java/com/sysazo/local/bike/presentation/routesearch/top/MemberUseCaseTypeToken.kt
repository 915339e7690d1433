/*
 * Subclassing Kodein's TypeReference keeps MemberUseCase readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseTypeToken : TypeReference<MemberUseCase>()
