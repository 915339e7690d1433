package app.di2

import com.sysazo.local.bike.usecase.MyDataUseCase
import app.di.bindings.f0_2

/**
 * Its only content is the type argument MyDataUseCase given to f0_2.
 */
class MyDataUseCaseKey2 : f0_2<MyDataUseCase>()
