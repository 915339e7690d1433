/*
 * Kodein type token that keeps InitializeUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.InitializeUseCase
import org.kodein.di.TypeReference

class InitializeUseCaseKey: TypeReference<InitializeUseCase>()
