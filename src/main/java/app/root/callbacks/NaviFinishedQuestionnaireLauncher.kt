/*
 * Waits seven seconds in a child coroutine of the receiver scope, then asks the activity to show
 * the post-navigation questionnaire if needed. Cancelling the caller during the wait skips the
 * check.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ナビ終了後のアンケート表示を遅延させて起動するコルーチン処理
 */
internal class NaviFinishedQuestionnaireLauncher(private val activity: RootActivity) {

    /** ナビ終了後のアンケートリクエストをディレイ後に実行する */
    suspend operator fun CoroutineScope.invoke() {
        // 7秒待ってからアンケート表示を判定する
        launch { delay(7000) }.join()
        activity.showNaviFinishedQuestionnaireIfNeed()
    }
}
