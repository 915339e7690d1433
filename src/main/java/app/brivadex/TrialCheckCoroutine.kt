/*
 * Runs the trial check for the owner, ends the owner's loading state, then pushes a trial screen,
 * starts navigation or shows an error toast, depending on the result. It reads all dependencies
 * from the owner and writes its state back there.
 */
package app.brivadex

import androidx.car.app.CarToast
import app.car.util.getScreenManagerOrNull
import app.ui.overlay.AutoTrialScreen
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.datrial.TrialCheckResult

internal class TrialCheckCoroutine(
    private val owner: RoutePreviewScreen,
) {

    suspend fun run() {
        // If check() throws, the finally block still clears the loading flag, and the exception
        // then leaves run() without any screen change.
        val result = try {
            owner.autoTrialUseCase.check()
        } finally {
            // 判定結果に関わらず、Loading状態をここで終わらせる
            owner.trialLoading = false
        }
        // 判定結果に応じた画面の表示
        when (result) {
            is TrialCheckResult.Displayable -> {
                // The flag is set before the push, so it stays true even when no screen manager is
                // found and nothing is pushed.
                owner.navigationStarted = true
                owner.getScreenManagerOrNull()?.push(
                    AutoTrialScreen(
                        owner.carContext, owner.mapApi, owner.naviApi, owner.routeResult,
                        result, owner.autoTrialUseCase,
                    )
                )
            }
            TrialCheckResult.NoConfirmationNeeded -> {
                owner.startNavigation() // 画面確認は不要な状態
            }
            TrialCheckResult.Failure -> {
                CarToast.makeText(owner.carContext, R.string.loading_error, CarToast.LENGTH_SHORT).show()
            }
        }
    }
}
