/*
 * Connects navigation events to the travel-log use case. Position updates are forwarded to it, and
 * dorveRenAutoSave stops logging and sends the log when navigation ends. The repositories and the
 * garage use case are resolved from Kodein through type tokens, while the travel-log use case
 * comes from a Hilt entry point on first use. scope runs on the main dispatcher with a handler
 * that logs uncaught failures.
 */
package app.bike.ui2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference
import app.guidepoint.CurrentLocation
import timber.log.Timber
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.DorveRenUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.kodein.di.Kodein

class DorveRenController(
    val context: Context, val kodein: Kodein
) {

    interface DorveRenUseCaseProvider {
        fun dorveRenUseCase(): DorveRenUseCase
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught exceptions from coroutines
     * launched in scope are only logged.
     */
    private class SaveErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "failed to save the travel log on ended navigation.")
        }
    }

    private class NavigationSettingRepositoryToken : TypeReference<NavigationSettingRepository>()

    private class MemberRepositoryToken : TypeReference<MemberRepository>()

    private class GarageUseCaseToken : TypeReference<GarageUseCase>()

    /**
     * Each Kodein-delegated property is resolved on its first access, not at construction.
     */
    private val naviSettingRepository: NavigationSettingRepository by kodein.Instance(
        TT(NavigationSettingRepositoryToken())
    )

    private val memberRepository: MemberRepository by kodein.Instance(
        TT(MemberRepositoryToken())
    )

    private val garageUseCase: GarageUseCase by kodein.Instance(
        TT(GarageUseCaseToken())
    )

    /**
     * Fetched on first use from the application-level entry point [DorveRenUseCaseProvider].
     */
    private val dorveRenUseCase: DorveRenUseCase by lazy {
        EntryPointAccessors.fromApplication(
            context.applicationContext, DorveRenUseCaseProvider::class.java
        ).dorveRenUseCase()
    }

    internal val scope = CoroutineScope(
        Dispatchers.Main + SaveErrorHandler(CoroutineExceptionHandler)
    )

    /**
     * Altitude is passed as null when there is no positioning result.
     */
    fun onPositionChanged(positionData: CurrentLocation) {
        dorveRenUseCase.onChangePositionAsync(
            positionData.location,
            positionData.accuracy,
            positionData.direction,
            positionData.positioningResult?.altitude
        )
    }

    // Stops logging and the service, then sends the travel log when navigation has ended.
    internal suspend fun CoroutineScope.dorveRenAutoSave() {
        // Logging stops first, and the service stop is attempted only while it runs. A failure
        // there is logged and does not prevent the send.
        dorveRenUseCase.stopLogging()
        if (dorveRenUseCase.isServiceRunning()) {
            try {
                dorveRenUseCase.requestStop()
            } catch (e: Throwable) {
                Timber.w(e, "failed to stop the travel log service.")
            }
        }

        // The local copy reads the lazy property once, and send receives the Kodein-provided
        // garage use case.
        val dorveRenUseCase = dorveRenUseCase
        val result = dorveRenUseCase.send(garageUseCase)
        Timber.i("travel log auto save on ended navigation: %s", result)
    }
}
