package app.di2

import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument MyDataUseCase given to TypeReference.
 */
class MyDataUseCaseKey2 : TypeReference<MyDataUseCase>()
