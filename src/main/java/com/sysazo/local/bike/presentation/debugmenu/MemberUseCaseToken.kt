/*
 * Kodein type token capturing MemberUseCase as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseToken : TypeReference<MemberUseCase>()
