/*
 * Kodein type token capturing MyDataUseCase's full type for dependency lookups.
 */
package app.kodein2

import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.TypeReference

class MyDataUseCaseProvider : TypeReference<MyDataUseCase>()
