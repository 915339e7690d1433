/*
 * Runs when the driver presses start on the car route preview. Plus members navigate at once,
 * members first start an auto trial and navigate only if it starts, and anyone else is sent to a
 * RouteViewHolder screen.
 */
package app.brivadex

import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import androidx.lifecycle.lifecycleScope
import bike.route.RouteViewHolder
import com.sysazo.local.bike.R
import kotlinx.coroutines.launch

class AutoTrialClickListener(private val screen: RoutePreviewScreen) : OnClickListener {

    override fun onClick() {
        val carContext = screen.carContext
        if (screen.memberRepository.isPlusMember()) {
            screen.startNavigation()
        } else if (screen.memberRepository.isMember()) {
            // The flag on the screen stops a second press from starting another trial while one is
            // running. It is cleared once use() returns, whether or not the trial started.
            if (screen.trialLoading) return
            screen.trialLoading = true
            CarToast.makeText(carContext, R.string.auto_trial_loading, CarToast.LENGTH_SHORT).show()
            screen.lifecycleScope.launch {
                val started = screen.autoTrialUseCase.use()
                screen.trialLoading = false
                if (started) {
                    screen.startNavigation()
                }
            }
        } else {
            // 非会員の場合
            screen.screenManager.push(RouteViewHolder(carContext))
        }
    }
}
