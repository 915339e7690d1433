/*
 * Shows a car-screen message for a trial check result, with cancel, OK or trial-use buttons chosen
 * by which result it holds. A lifecycle observer creates an AutoTrialSession on create and cancels
 * the session's job on destroy. The session reports back through OverlayHost. show() toasts a
 * loading error and pops this screen. hide() either resumes navigation or starts the given route
 * and pushes a fresh navigation screen.
 */
package app.ui.overlay

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auto.NavigationScreen
import carutil.addActionsToMessage
import carutil.getScreenManagerOrNull
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.routesearch.RouteSearchSession
import app.traffic.TrafficAction
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.datrial.TrialCheckResult
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditDisposeAction
import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditViewModelAction
import com.sysazo.local.bike.usecase.AutoTrialUseCase
import kotlinx.coroutines.CoroutineScope

internal class AutoTrialScreen(
    carContext: CarContext,
    private val mapApi: MapControl,
    private val naviApi: NaviApi,
    private val route: RouteSearchSession?,
    private val checkResult: TrialCheckResult.Displayable,
    private val autoTrialUseCase: AutoTrialUseCase,
) : Screen(carContext), OverlayHost {

    private var isLoading = false
    /**
     * Non-null only between onCreate and onDestroy.
     */
    private var session: AutoTrialSession? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                session = AutoTrialSession(
                    this@AutoTrialScreen,
                    autoTrialUseCase,
                )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Cancels any running job before the session is dropped, so that work does not
                // outlive the screen.
                session?.job?.cancel()
                session?.job = null
                session = null
            }
        })
    }

    /**
     * Work started through the host runs in this screen's lifecycle scope, which is cancelled when
     * the screen is destroyed.
     */
    override fun getOverlay(): CoroutineScope = lifecycleScope

    // 読み込み失敗を通知して画面を閉じる
    override fun show() {
        CarToast.makeText(
            carContext,
            R.string.loading_error,
            CarToast.LENGTH_SHORT
        ).show()

        isLoading = false
        // If no screen manager is available, nothing is popped and the screen stays in place.
        getScreenManagerOrNull()?.pop()
    }

    // ルートがあれば案内を開始し、なければ案内を再開して画面を閉じる
    override fun hide() {
        // With no route, the earlier navigation is resumed. With a route, a new navigation is
        // started from it.
        if (route == null) {
            naviApi.resumeNavigation()
            getScreenManagerOrNull()?.pop()
        } else {
            naviApi.startNavigation(route)
            // Shows the route summary, pops back to the root screen and, only if that root is a
            // NavigationScreen, pushes the screen it creates on top.
            getScreenManagerOrNull()?.apply {
                mapApi.showRouteSummary()
                popToRoot()
                val screen = top as? NavigationScreen
                screen?.let { push(it.createNavigationScreen()) }
            }
        }
    }

    override fun onGetTemplate(): Template {
        // Covers the three Displayable cases without an else. Restricted uses a fixed string
        // resource, while Confirmable and Expired carry their own message.
        val message = when (checkResult) {
            TrialCheckResult.Restricted -> carContext.getString(R.string.auto_trial_restriction)
            is TrialCheckResult.Confirmable -> checkResult.message
            is TrialCheckResult.Expired -> checkResult.message
        }
        val builder = MessageTemplate.Builder(message).apply {
            setTitle(carContext.getString(R.string.app_name))
            setHeaderAction(Action.APP_ICON)
        }
        // The buttons follow the result: Restricted gets only cancel, Expired only OK, and
        // Confirmable gets cancel plus the trial-use button. The spread operator passes the chosen
        // array as varargs.
        addActionsToMessage(
            builder,
            carContext,
            *when (checkResult) {
                TrialCheckResult.Restricted -> arrayOf(
                    carui.Action(
                        R.string.cancel,
                        action = BikeEditDisposeAction(this@AutoTrialScreen, 1),
                    ),
                )
                is TrialCheckResult.Expired -> arrayOf(
                    carui.Action(
                        R.string.ok,
                        action = BikeEditViewModelAction(this@AutoTrialScreen, 1),
                    )
                )
                is TrialCheckResult.Confirmable -> arrayOf(
                    carui.Action(
                        R.string.cancel,
                        action = BikeEditDisposeAction(this@AutoTrialScreen, 1),
                    ),
                    carui.Action(
                        R.string.auto_trial_use_button,
                        action = TrafficAction(this@AutoTrialScreen, 2),
                    ),
                )
            },
        )
        return builder.build()
    }
}
