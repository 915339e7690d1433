/*
 * Subclasses Kodein's TypeReference so MemberUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseToken : TypeReference<MemberUseCase>()
