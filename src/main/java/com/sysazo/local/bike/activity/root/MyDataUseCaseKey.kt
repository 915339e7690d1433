/*
 * Kodein type token that keeps MyDataUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.TypeReference

class MyDataUseCaseKey: TypeReference<MyDataUseCase>()
