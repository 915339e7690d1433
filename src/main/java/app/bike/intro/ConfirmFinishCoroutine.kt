/*
 * Lets coroutine code call confirmFinish on the introduction activity.
 */
package app.bike.intro

import com.sysazo.local.bike.introduction.FirstIntroductionActivity

class ConfirmFinishCoroutine(private val activity: FirstIntroductionActivity) {
    suspend operator fun invoke() {
        activity.confirmFinish()
    }
}
