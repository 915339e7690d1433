/*
 * Kodein type token that keeps MemberUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseKey: TypeReference<MemberUseCase>()
