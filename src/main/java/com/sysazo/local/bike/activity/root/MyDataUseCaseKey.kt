package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MyDataUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and MyDataUseCase.
 */
class MyDataUseCaseKey: f0_2<MyDataUseCase>()
