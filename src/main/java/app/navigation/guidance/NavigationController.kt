/*
 * Connects the app's navigation state to the guidance instance from
 * service.NavigationController.getInitializedInstance(), which every method fetches anew. The
 * instance counts as absent when naviComponent is null or that call throws
 * LibraServiceInvalidException. On attach, two listener holders are installed into the component's
 * session state. Background and foreground changes save, pause and resume guidance, and the other
 * members forward queries and commands, falling back to false, null or Unit when no instance
 * exists. navigationEnabled is set by startGuidance and gates both the background pause and
 * isNavigatingEnabled.
 */
package app.navigation.guidance

import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.NavigationEventHandler
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviApiContext
import settings.DynamicSetting

class NavigationController internal constructor(
    naviApiContext: NaviApiContext,
    internal val callback: NavigationEventHandler
) : NaviManager(naviApiContext) {

    /**
     * Set to true by startGuidance; read by onEnterBackground and isNavigatingEnabled.
     */
    var navigationEnabled: Boolean = false
    private val navigationListener: SourceHolder =
        SourceHolder(this)
    private val guidanceListener: SourceHolderAlt =
        SourceHolderAlt(this)

    override fun onAttach() {
        context.naviComponent?.apply {
            state = (state ?: NaviSessionController.SessionState()).apply {
                guidance = navigationListener
            }
        }
        // The session state is created only when missing, so this second block reuses the state
        // from the first and keeps its guidance holder next to the media holder.
        context.naviComponent?.apply {
            state = (state ?: NaviSessionController.SessionState()).apply {
                media = guidanceListener
            }
        }
    }

    override fun onEnterBackground() {
        // Runs first, so the running guidance is saved as the navigation snapshot before the pause
        // decision is made.
        refreshNavigationState()
        // Skips the pause only when navigationEnabled is false and bindEnabled is true. For
        // example, false with true returns here, while navigationEnabled true, or a null
        // background manager, always leads to pauseNavigation.
        if (!navigationEnabled && context.backgroundManager?.bindEnabled == true) return
        pauseNavigation()
    }

    override fun onEnterForeground() {
        // With no instance, isPaused is false, so nothing is resumed.
        if (isPaused()) {
            resumeNavigation()
        }
    }

    override fun updateHalfwaySection() {
        // Acts only outside active guidance and only when a navigation snapshot exists. It then
        // reads the halfway route section and emits it as a success, or as an error wrapping a new
        // NullPointerException when none is returned.
        if (!isDuringNavigation() && context.naviComponent != null) {
            try {
                service.NavigationController.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }?.takeIf {
                it.hasNavigationSnapshot()
            }?.let {
                try {
                    val section = context.naviComponent?.let {
                        try {
                            service.NavigationController.getInitializedInstance()
                        } catch (e: LibraServiceInvalidException) {
                            null
                        }
                    }?.getHalfwayNavigationRouteSection()
                    val controller = callback.navigation
                    if (section != null) {
                        controller.stateHolder.halfwaySectionStore.emit(MapResultSuccess(section))
                    } else {
                        controller.stateHolder.halfwaySectionStore.emit(MapResultError(NullPointerException()))
                    }
                } catch (e: NullPointerException) {
                    context.naviComponent?.let {
                        try {
                            service.NavigationController.getInitializedInstance()
                        } catch (e1: LibraServiceInvalidException) {
                            null
                        }
                    }?.deleteHalfwayNavigationRouteSection()
                }
            }
        }
    }

    /**
     * Saves the running guidance (route, position, identifier) as the navigation snapshot that a
     * restart offers to resume; false when it is not saved or the instance is unavailable.
     */
    fun isGuidanceActive() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.let { n -> n.takeNavigationSnapshot2() } ?: false

    /**
     * Looks the setting up by its class; null when the component or instance is unavailable.
     */
    fun getDynamicSetting() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.getDynamicSetting(DynamicSetting::class.java)

    fun getGuidanceRoute() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.getGuidanceRoute()

    /**
     * The plain let lets a null instance through, so the result is true only when the instance
     * reports active guidance and navigationEnabled is also true.
     */
    fun isNavigatingEnabled() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }.let { n -> n?.isDuringNavigation() == true && navigationEnabled }

    fun isDuringNavigation() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.isDuringNavigation() ?: false

    fun isPaused() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.isPauseNavigation() ?: false

    /**
     * Here and in the commands below, ?: Unit keeps the return type Unit whether or not an
     * instance exists.
     */
    fun pauseNavigation() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.pauseNavigation() ?: Unit

    fun resumeNavigation() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.resumeNavigation() ?: Unit

    fun stopFollowRoad() = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.stopFollowRoadNavigation() ?: Unit

    /**
     * While navigating and not paused, the guidance is saved as the navigation snapshot. The result
     * is discarded.
     */
    fun refreshNavigationState() =
        if (isDuringNavigation() && context.naviComponent != null) {
            try {
                service.NavigationController.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }?.takeIf {
                !it.isPauseNavigation()
            }?.let { isGuidanceActive() }
            Unit
        } else Unit

    fun setDynamicSetting(dynamicSetting: DynamicSetting) = context.naviComponent?.let {
        try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
    }?.setDynamicSetting(dynamicSetting) ?: Unit

    /**
     * Marks the guidance of the route just started: the next lane guide reports it once (the
     * relay clears the flag after passing it on).
     */
    fun startGuidance() {
        navigationEnabled = true
    }

    /**
     * Sets only the component's soundEnabled and leaves navigationEnabled unchanged; does nothing
     * when naviComponent is null.
     */
    fun setNavigationEnable(enabled: Boolean) {
        context.naviComponent?.apply {
            soundEnabled = enabled
        }
    }
}
