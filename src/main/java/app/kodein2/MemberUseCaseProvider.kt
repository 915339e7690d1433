/*
 * Kodein type token capturing MemberUseCase's full type for dependency lookups.
 */
package app.kodein2

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseProvider : TypeReference<MemberUseCase>()
